package billing;

import com.nf.adapter.BaseAdapter;

/**
 * Base of the billing adapters ("nf_google_pay_lib" / "nf_google_play_lib").
 */
public class BillingLib extends BaseAdapter {
    /** 2 = Google Pay lib, 1 = Google Play lib; set by AdapterRegistry.getBillingLib(). */
    public int platform;
    /** Connection/subscription state of the billing client; 0 until the client reports one. */
    public int state;
}
