package user;

/**
 * Set when the user comes back from the WeChat payment screen (WXEntryActivity). The VIP centre then
 * asks the server whether the order was paid.
 */
public class PayState {
    public static volatile boolean returnedFromPay = false;
}
