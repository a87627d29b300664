/*
 * Robolectric tests for HomeViewModel against an in-process BackendServer: responses are set with
 * put, sent requests are read back with requests, and await must report that a condition came to
 * hold. The tests cover loading the home data, keeping a value when a reply carries another code,
 * and a submitted recommendation changing what loadRecommendState reports.
 */
package app.home;

import static com.elmefen.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.elmefen.Backend;
import com.elmefen.model.DepServiceQueueTimeItemBO;
import com.elmefen.model.ExploreAirportItemBO;
import com.elmefen.model.HomeBannerItemBO;
import com.elmefen.model.LiveSituationDetailBO;
import com.elmefen.model.MenuTypeItemBO;
import com.elmefen.model.MyFlightItemBO;
import com.elmefen.model.NewsItemBO;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {
    private BackendServer server;
    /**
     * JUnit creates a new test instance for each test method, so each test gets a fresh view
     * model.
     */
    private final HomeViewModel vm = new HomeViewModel();

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void loadsTheHomeDataFromTheBackend() {
        // Four banners of types 1, 2 and 3, listed out of sort order; the type 3 banner is in
        // neither list checked below.
        server.put("applet/wx/index/banner/list", "{\"code\":200,\"data\":["
                + "{\"id\":\"a\",\"picture\":\"p\",\"sort\":2,\"title\":\"second\",\"type\":1},"
                + "{\"id\":\"b\",\"picture\":\"p\",\"sort\":1,\"title\":\"first\",\"type\":1},"
                + "{\"id\":\"c\",\"picture\":\"p\",\"sort\":1,\"title\":\"middle\",\"type\":2},"
                + "{\"id\":\"d\",\"picture\":\"p\",\"sort\":1,\"title\":\"other\",\"type\":3}]}");
        vm.loadHomeBanners();
        vm.loadMyFlights("pid-1");
        vm.loadLastNews();
        vm.loadMenuTypes();
        vm.loadExploreAirport();
        vm.loadDepQueueTime();
        vm.loadLiveSituation();
        vm.loadRecommendState();

        // Waits until every loaded value is present; the banner load is checked through the type 2
        // list.
        assertTrue(await(() -> !((List<?>) vm.getTypeTwoBanners().getValue()).isEmpty()
                && !((List<?>) vm.getMyFlights().getValue()).isEmpty() && vm.getLastNews().getValue() != null
                && !((List<?>) vm.getMenuTypes().getValue()).isEmpty() && !((List<?>) vm.getExploreAirport().getValue()).isEmpty()
                && vm.getQueueTime().getValue() != null && vm.getLiveSituation().getValue() != null));
        // Type 1 banners come back ordered by sort: b (sort 1) before a (sort 2), even though a is
        // listed first.
        List<HomeBannerItemBO> top = (List<HomeBannerItemBO>) vm.getTypeOneBanners().getValue();
        assertEquals("first", top.get(0).getTitle());
        assertEquals("second", top.get(1).getTitle());
        assertEquals("middle", ((List<HomeBannerItemBO>) vm.getTypeTwoBanners().getValue()).get(0).getTitle());
        // Values for endpoints not stubbed here come from the server's own responses for them.
        assertEquals("MU5401", ((List<MyFlightItemBO>) vm.getMyFlights().getValue()).get(0).getFltNo());
        assertEquals("安检通道调整", ((NewsItemBO) vm.getLastNews().getValue()).getTitle());
        assertEquals("航班查询", ((List<MenuTypeItemBO>) vm.getMenuTypes().getValue()).get(0).getMenuName());
        assertEquals(2, ((List<ExploreAirportItemBO>) vm.getExploreAirport().getValue()).size());
        assertEquals("6", ((List<DepServiceQueueTimeItemBO>) vm.getQueueTime().getValue()).get(0).getTime());
        assertEquals(5, ((LiveSituationDetailBO) vm.getLiveSituation().getValue()).getDepLiveSituation().get(0).getExpectWaitTime());
        // Exactly one recommend check is sent, and with no submission the state reads FALSE.
        assertTrue(await(() -> server.requests("applet/wx/index/recommend/check").size() == 1));
        assertEquals(Boolean.FALSE, vm.getRecommended().getValue());
    }

    @Test
    public void aResponseWithAnotherCodeKeepsThePreviousValue() throws InterruptedException {
        vm.loadLastNews();
        assertTrue(await(() -> vm.getLastNews().getValue() != null));
        Object before = vm.getLastNews().getValue();

        // A code 500 reply with null data replaces the notice response for the second load.
        server.put("applet/wx/airportNotice/getLastNotice", "{\"code\":500,\"msg\":\"系统繁忙\",\"data\":null}");
        vm.loadLastNews();
        // The request count shows only that the second load was sent, not that its reply was
        // handled, hence the wait and idle below.
        assertTrue(await(() -> server.requests("applet/wx/airportNotice/getLastNotice").size() == 2));
        Thread.sleep(300); // real time: the reply comes on an Rx thread, then the main looper
        // Runs the tasks posted to the main looper, where the reply would update the value.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, vm.getLastNews().getValue());
    }

    @Test
    public void aSubmittedRecommendationIsHeldByTheBackend() throws Exception {
        vm.submitRecommendState(false, "指引不清楚", null);
        assertTrue(await(() -> server.requests("applet/wx/index/recommend/add").size() == 1));
        // The request body is parsed as JSON to check the opinion and the recommend flag that were
        // sent.
        JSONObject sent = new JSONObject(server.requests("applet/wx/index/recommend/add").get(0).bodyText());
        assertEquals("指引不清楚", sent.getString("opinion"));
        assertEquals(false, sent.getBoolean("recommend"));

        // After a submission, loading the state reads TRUE, unlike the FALSE seen in the first
        // test.
        vm.loadRecommendState();
        assertTrue(await(() -> Boolean.TRUE.equals(vm.getRecommended().getValue())));
    }
}
