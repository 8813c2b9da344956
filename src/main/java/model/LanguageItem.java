package model;

/** A language row: its locale code, its name, and the name as written in that language. */
public final class LanguageItem {
    public final String code;
    public final int nameRes;
    public final int localNameRes;

    public LanguageItem(String code, int nameRes, int localNameRes) {
        this.code = code;
        this.nameRes = nameRes;
        this.localNameRes = localNameRes;
    }

    @Override
    public String toString() {
        return "LanguageItem(code=" + code + ")";
    }
}
