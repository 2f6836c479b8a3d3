// Stand-in for Play Billing's table of fixed results.
package s2;

public class BillingErrors {
    public static final f_2 OK = new f_2(0, "");
    public static final f_2 SUPPORTED = OK;
    public static final f_2 SERVICE_DISCONNECTED = new f_2(-1, "Service connection is disconnected.");
    public static final f_2 TIMEOUT = new f_2(-3, "Timeout communicating with service.");
    public static final f_2 BILLING_UNAVAILABLE = new f_2(3, "Billing service unavailable on device.");
    public static final f_2 CLIENT_CONNECTING = new f_2(5, "Client is already in the process of connecting to billing service.");
    public static final f_2 CLIENT_CLOSED = new f_2(-1, "Client was already closed and can't be reused.");
    public static final f_2 EMPTY_SKU_TYPE = new f_2(5, "SKU type can't be empty.");
    public static final f_2 NO_PURCHASES_LISTENER = new f_2(5, "Please provide a valid listener for purchases updates.");
    public static final f_2 SUBSCRIPTIONS_NOT_SUPPORTED = new f_2(-2, "Client does not support subscriptions.");
    public static final f_2 EXTRA_PARAMS_NOT_SUPPORTED = new f_2(-2, "Client does not support extra params.");
    public static final f_2 MULTI_ITEM_NOT_SUPPORTED = new f_2(-2, "Client does not support multi-item purchases.");
    public static final f_2 PRODUCT_DETAILS_NOT_SUPPORTED = new f_2(-2, "Client does not support ProductDetails.");
    public static final f_2 OFFER_TOKEN_NOT_SUPPORTED = new f_2(-2, "Client does not support offer_id_token.");

    public static f_2 of(String debugMessage, int responseCode) {
        return new f_2(responseCode, debugMessage);
    }
}
