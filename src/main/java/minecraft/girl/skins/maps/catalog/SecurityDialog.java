/*
 * Builds the security dialog's content view. It inflates the layout with a null parent, fills its
 * privacy text view with the policy name underlined from first to last character, and makes a tap
 * on that text open the privacy screen.
 */
package minecraft.girl.skins.maps.catalog;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import minecraft.girl.skins.maps.R;

public class SecurityDialog {

    public static View createView(Context context) {
        View dialogView = View.inflate(context, R.layout.security_dialog, null);
        TextView textView = dialogView.findViewById(R.id.privacy_policy_text);
        SpannableString spannableString = new SpannableString(dialogView.getResources().getString(R.string.settings_privacy_policy_name));
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        textView.setText(spannableString);
        textView.setOnClickListener(new PrivacyClickListener(context));
        return dialogView;
    }

}
