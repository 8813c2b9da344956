package products;

/** A one-time price: micros and the currency code. */
public final class PriceAmount {
    public final long priceMicros;
    public final String currencyCode;

    public PriceAmount(long priceMicros, String currencyCode) {
        this.priceMicros = priceMicros;
        this.currencyCode = currencyCode;
    }
}
