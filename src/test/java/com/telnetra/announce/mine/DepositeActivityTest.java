/*
 * Pays the notice deposit from the wallet and refunds it. The balance is set to 150, and the
 * deposit screen starts the pay screen with a price of 100. Paying leaves 150 - 100 = 50 and
 * records a deposit of 100. The refund screen takes the amount through its "num" extra, and
 * confirming its dialog brings the balance back to 150 and empties the deposits.
 */
package com.telnetra.announce.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import backend.Backend;

import com.telnetra.announce.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.TestSupport;

/** The notice deposit: paid from the wallet through the pay screen (type "4"), then refunded. */
@RunWith(RobolectricTestRunner.class)
public class DepositeActivityTest {

    @Test
    public void theDepositIsPaidFromTheWalletAndRefunded() {
        Backend backend = TestSupport.backend();
        String me = TestSupport.signedIn(backend, "13800000001", "Ann").getString("usercode");
        // The balance is set above the deposit so the wallet payment can succeed.
        backend.wallet.balances.put(me, 150.0);

        DepositeActivity deposit = Robolectric.buildActivity(DepositeActivity.class).setup().get();
        deposit.findViewById(R.id.btn_to_pay).performClick();
        // The pay screen is built from the intent the deposit screen started, read from the
        // application's shadow.
        MyWalletPayActivity pay = Robolectric.buildActivity(MyWalletPayActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("100", ((TextView) pay.findViewById(R.id.tvPayPrice)).getText().toString());
        pay.findViewById(R.id.btnSubmit).performClick();
        TestSupport.waitUntil(pay::isFinishing);
        assertEquals(50.0, backend.wallet.balance(me), 0);
        assertEquals(100.0, backend.wallet.deposits.get(me), 0);

        // The refund screen is given the amount directly rather than reading it from the Backend.
        Intent detail = new Intent().putExtra("num", "100");
        DepositeDetailActivity refund = Robolectric.buildActivity(DepositeDetailActivity.class, detail).setup().get();
        assertEquals("100", ((TextView) refund.findViewById(R.id.tv_deposite)).getText().toString());
        refund.findViewById(R.id.btn_return_deposite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The last DialogFragment attached after the click is taken as the confirmation. If none
        // is attached, the click below throws on null.
        DialogFragment confirm = null;
        for (Fragment f : refund.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) confirm = (DialogFragment) f;
        }
        confirm.getDialog().findViewById(R.id.btn_true).performClick();
        TestSupport.waitUntil(refund::isFinishing);
        // The full deposit returns: 50 + 100 = 150, and no deposit entry remains.
        assertEquals(150.0, backend.wallet.balance(me), 0);
        assertTrue(backend.wallet.deposits.isEmpty());
    }
}
