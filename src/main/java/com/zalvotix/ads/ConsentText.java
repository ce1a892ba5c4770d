/*
 * Supplies the user-facing text for the ad consent and skip-countdown UI as enum constants, each
 * carrying a Russian and an English string. Calling toString first makes sure the SDK singleton is
 * initialized, then resolves the text once and caches it on the constant. Resolution first tries
 * an app string resource named by the constant's resource key, then falls back to the built-in
 * string for the SDK's current language. Because enum constants live for the whole process, the
 * first resolved value is kept even if the language changes afterwards.
 */
package com.zalvotix.ads;

import android.content.res.Resources;

enum ConsentText {
    /**
     * The only constant with a resource key, so an app can replace this label by defining a string
     * resource under that name; every other constant always uses its built-in text.
     */
    CAN_SKIP_AFTER(
            "рекламу можно пропустить через",
            "can skip after",
            "zalvotix_skip"
    ),
    PERSONAL_DATA_SHORT_PROMT(
            "Получайте контент, соответствующий Вашим интересам! Разрешите нам сбор и обработку данных о вашей геолокации и установленных приложениях",
            "Get the content that corresponds to your interests! Let us collect and process your location information and installed apps information"
    ),
    /**
     * The long texts embed <br/> tags, so whatever displays them has to interpret HTML line breaks
     * rather than show the string as plain text.
     */
    PERSONAL_DATA_LONG_PROMT("Мобильная рекламная сеть Adora Network запрашивает разрешение на сбор и обработку данных о вашей геолокации и установленных приложениях. Предоставляя данные, вы помогаете нам в развитии технологий рекламы. Команда Adora Network ежедневно работает над тем, чтобы показывать вам только релевантную рекламу, которая будет соответствовать вашим интересам. Собирая и анализируя информацию о пользовательском поведении, мы делаем мобильную рекламу лучше.<br/><br/>Adora Network серьезно относится к конфиденциальности ваших данных и гарантирует, что полученная информация будет обрабатываться исключительно в рамках нашей сети и не будет передана третьим лицам.<br/><br/>Какую информацию мы собираем?<br/><br/>Благодаря полученным данным мы можем поддерживать и развивать существующие сервисы показа мобильной рекламы, а также обеспечивать безопасность нашей мобильной сети и наших пользователей. Эти данные нужны для того, чтобы точнее персонализировать контент, а именно – повышать релевантность отображаемой рекламы. Для этого мы собираем следующие сведения:<br/><br/>1. Установленные приложения. Мы собираем информацию о том, какие приложения вы используете. Мы не получаем доступ к вашим аккаунтам, действиям в приложениях или о том, какой контент вы просматриваете. Для того чтобы знать, чем вы интересуетесь, нам необходим лишь список самих приложений, которые установлены в вашем мобильном устройстве.<br/><br/>2. GEO-позиция. В рамках нашей рекламной сети мы собираем и обрабатываем данные о вашем фактическом местоположении. Мы используем наши технологии, чтобы определить ваши координаты, анализируя данные GPS и других датчиков в вашем мобильном устройстве с целью показа рекламы, релевантной вашему местоположению. <br/><br/>Защита информации<br/><br/>Мы делаем все возможное для того, чтобы обезопасить Adora Network и наших пользователей от несанкционированных попыток доступа, изменения, раскрытия или уничтожения хранящихся у нас данных. Политика конфиденциальности Adora Network не охватывает правила работы с информацией сторонних компаний и организаций. Вся полученная информация обрабатывается только в рамках технологий мобильной рекламной сети Adora Network.",
        "Adora Network advertising network asks for your permission to collect and process user’s location information and installed apps information. When you share information with us, you help the development of advertising technologies. Adora Network team is daily working to show you relevant advertisement which corresponds to your interests. Collecting and analyzing information about user’s behavior, we make the advertising better.<br/><br/>Your privacy matters to Adora Network, so we guarantee you that collected information will be processed only in our network and won’t be handed over third parties.<br/><br/>Information we collect<br/><br/>A data we collect helps us to support and develop existing services of ad view, as well as to ensure security of our mobile network and our users. We need this data to personalize content more precise and to upgrade relevance of ads. We collect the following information:<br/><br/>1. Installed apps. We collect information about apps you use. We don’t receive access to your personal accounts, activities inside the apps or about the content you view. To get to know your interests we need simply a list of the apps installed to your mobile device.<br/><br/>2. Location information. When you use any app connected to our network, we collect and process the information about your actual location. We use our technologies to determine your location, analyzing GPS and other sensors with the only aim to show you relevant ads that correspond to your location. <br/><br/>Information security<br/><br/>We work hard to protect Adora Network and our users from unauthorized access to or unauthorized alteration, disclosure or destruction of information we hold. Adora Network Privacy Policy don’t include information rules of third-party companies or organizations. All the information we receive is processed only within a framework of Adora Network advertising technologies."
    ),
    YES("Да", "Yes"),
    NO("Нет", "No"),
    DETAILS("Подробнее", "Details"),
    ;

    private String russianText;
    private String englishText;
    /**
     * Filled on the first toString call and then returned unchanged; null means not yet resolved.
     */
    private String cachedText;
    /**
     * Left null by the two-argument constructor, which makes lookupResource skip resources for
     * those constants.
     */
    private String resourceKey;

    ConsentText(String russianText, String englishText) {
        this.russianText = russianText;
        this.englishText = englishText;
    }

    ConsentText(String russianText, String englishText, String resourceKey) {
        this.russianText = russianText;
        this.englishText = englishText;
        this.resourceKey = resourceKey;
    }

    // Looks up an app-provided string resource that overrides the built-in text.
    private String lookupResource() {
        // Stays null when there is no key or no matching resource, which tells toString to fall
        // back to the built-in text.
        String text = null;
        if (this.resourceKey != null) {
            Resources resources = AdSdk.getInstance().getContext().getResources();
            // The resource is looked up by name in the host app's own package, so the override
            // must be declared there; getIdentifier returns 0 when no such string exists.
            int identifier = resources.getIdentifier(resourceKey, "string", AdSdk.getInstance().getContext().getPackageName());
            if (identifier != 0) {
                text = resources.getString(identifier);
            }
        }
        return text;
    }

    /**
     * Only Language.RUSSIAN picks the Russian text; any other language value, including null, gets
     * the English one.
     */
    private String localizedText() {
        return (AdSdk.getInstance().getLanguage() == Language.RUSSIAN)
                ? this.russianText
                : this.englishText;

    }

    @Override
    public String toString() {
        // Runs on every call, even when a cached value exists, because both lookups below read the
        // context and language from the SDK instance.
        AdSdk.getInstance().ensureInitialized();
        // For example, if the language is Russian on the first call for YES, "Да" is cached and is
        // still returned after a switch to English.
        if (this.cachedText == null) {
            // A resource override takes priority over the built-in strings, regardless of the
            // current language.
            this.cachedText = lookupResource();
            // A resource that exists but holds an empty string is not null, so it is cached and
            // returned as is rather than falling back.
            if (this.cachedText == null) {
                this.cachedText = localizedText();
            }
        }
        return cachedText;
    }

}
