// Stand-in for the outside vision service's emotion types.
package stark.common.apis.visionai.base;

public enum EmotionEditType {
    SMILE, LAUGH, SAD, SURPRISED;

    public static EmotionEditType get(int index) {
        return values()[index];
    }
}
