// Stand-in for Play Billing's BillingResult (the name PurchaseClickListener uses).
package s2;

public class BillingStatus extends billing.BillingStatus {
}
