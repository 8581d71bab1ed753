// Stand-in for ZBar's decoded symbol (cn.bertsir.zbar.Qr.Symbol).
package cn.bertsir.zbar.Qr;

public class Symbol {
    private final String data;

    Symbol(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
