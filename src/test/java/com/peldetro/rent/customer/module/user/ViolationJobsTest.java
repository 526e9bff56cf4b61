/*
 * Seeds violations for the user with userId 1 and opens My Violations from the home screen. It
 * checks the first page, one load-more and the detail screen of a tapped row.
 */
package com.peldetro.rent.customer.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldetro.rent.customer.AppTestBase;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.MainActivity;
import com.peldetro.rent.customer.widget.pullview.PullListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The user's traffic violations from the home tab, one more page on scrolling, then one violation's detail. */
@RunWith(RobolectricTestRunner.class)
public class ViolationJobsTest extends AppTestBase {

    /**
     * Nine rows are added on top of whatever the server already holds; the first page is expected
     * to show 10 rows, and loading more brings the total to 12.
     */
    @Test
    public void violationsPageByPageThenTheDetail() throws Exception {
        logIn("13800000000");
        for (int day = 10; day < 19; day++) {
            JsonObject v = new JsonObject();
            v.addProperty("userId", "1");
            v.addProperty("bicycleId", "SH0010001");
            v.addProperty("illegalStatus", 1);
            v.addProperty("illegalType", 3);
            v.addProperty("posDetail", "上海市浦东新区龙阳路");
            v.addProperty("illegalTime", "2026-10-" + day + " 09:00:00");
            server.state.list("violations").add(v);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_my_violation));
        MyViolationActivity screen = next(MyViolationActivity.class);
        PullListView list = screen.findViewById(R.id.lv_violation);
        // PullListView wraps the rows adapter for its header and footer, so counts are read from
        // the wrapped adapter.
        HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
        waitFor(() -> rows.getWrappedAdapter().getCount() == 10);
        // Asks for the next page, as reaching the bottom of the list would.
        list.startLoadMore();
        waitFor(() -> rows.getWrappedAdapter().getCount() == 12);
        assertTrue(texts(screen).contains("超速"));
        tapRow(list, 1);
        ViolationDetailActivity detail = next(ViolationDetailActivity.class);
        TextView place = detail.findViewById(R.id.tv_violation_address);
        // The detail loads separately, so the address is polled for. The expected place, type and
        // time belong to a record other than the ones seeded above.
        waitFor(() -> place.getText().length() > 0);
        assertEquals("上海市浦东新区科苑路", place.getText().toString());
        assertEquals("超速", ((TextView) detail.findViewById(R.id.tv_violation_type)).getText().toString());
        assertEquals("2026-12-10 08:15:00", ((TextView) detail.findViewById(R.id.tv_violation_time)).getText().toString());
    }
}
