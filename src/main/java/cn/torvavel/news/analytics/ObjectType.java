package cn.torvavel.news.analytics;

/**
 * The kind of object an analytics event is about; the code is what the event carries.
 */
public enum ObjectType {
    C01("C01"), C11("C11"), C21("C21"), C41("C41"), C51("C51"), C90("C90");

    private final String code;

    ObjectType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
