// Stands in for the payment provider (WeChat Pay / Alipay): it answers unpaid; only test code may set paid = true.
package stubserver;

public class PaymentProvider {
    public static boolean paid = false;

    public static boolean isPaid(String orderNo) { return paid; }
}
