// Stand-in for Play Billing's BillingResult (the name PurchaseResultHandler uses).
package billing;

public class BillingStatus {
    public int responseCode;
    public String debugMessage;
}
