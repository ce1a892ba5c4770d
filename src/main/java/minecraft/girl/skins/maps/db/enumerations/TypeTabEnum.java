/*
 * Eight plain constants with no fields or methods of their own.
 */
package minecraft.girl.skins.maps.db.enumerations;

public enum TypeTabEnum {

    LIST,
    CONTACTS,
    SINGLEPAGE,
    RSS,
    AUDIO,
    VIDEO,
    IMAGE,
    MAIL
}
