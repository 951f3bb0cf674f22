/*
 * Drives the driver certification flow in CertificationActivity and its three step fragments (ID
 * card, driving licence, vehicle) against ApiServer, plus the agent list and face setting routes.
 * Each test seeds the server's driver and, through openCert, an optional licence record whose
 * authenStatus decides which steps can be edited. Screens are opened by route, as the app does.
 * Input goes through helpers that advance the clock past click throttles, answer date and wheel
 * dialogs and play the camera. Tests then assert both on the screen and on the server's records.
 */
package com.dalraro.pcsj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dalraro.library.route.RouterFacade;
import com.dalraro.pcsj.bean.UserInfo;
import com.dalraro.pcsj.bean.VehicleAuth;
import com.dalraro.pcsj.fragment.CertOneFragment;
import com.dalraro.pcsj.fragment.CertThreeFragment;
import com.dalraro.pcsj.fragment.CertTwoFragment;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.ui.CertificationActivity;
import com.dalraro.pcsj.ui.SelectAgentsActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import server.ApiServer;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class CertTest {
    private static final String PHONE = "13800138000";
    /**
     * Server-side record for PHONE; tests read it after a submit to see what the app sent.
     */
    private State.Driver driver;
    /**
     * Stored as the app's user info by openCert, so a test sets its fields first to start a step
     * prefilled.
     */
    private UserInfo user = new UserInfo();

    @After
    public void finish() throws Exception {
        AppRunner.settle();
    }

    @Before
    public void start() throws Exception {
        AppRunner.startServer();
        driver = new State.Driver();
        driver.mobile = PHONE;
        ApiServer.state.drivers.put(PHONE, driver);
        // Only the token t1 maps to PHONE, so the app's requests act on this driver. Unlike
        // AppRunner.signIn, no phone is put in the store here.
        ApiServer.state.tokens.put("t1", PHONE);
        SettingStore.getInstance().setToken("t1");
    }

    /** Opens the route as the app does and returns the screen it started. */
    private <T extends Activity> T open(String uri) throws Exception {
        // Navigating from the application context records the start on the application's shadow,
        // not on any activity.
        RouterFacade.newRequest(RuntimeEnvironment.getApplication()).setUri(uri).navigate();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(page).getNextStartedActivityForResult(); // drops this start from that list
        return page;
    }

    /** Opens the certification screen over the driver's record (a new one when status < 0). */
    private CertificationActivity openCert(int status, String photo) throws Exception {
        // A negative status leaves the server with no licence record, as for a driver who never
        // submitted. Otherwise both photo fields share the given URL.
        if (status >= 0) {
            State.Licence record = new State.Licence();
            record.authenStatus = status;
            record.travelLicensePhoto = photo;
            record.driverLicensePhoto = photo;
            ApiServer.state.licences.put(PHONE, record);
        }
        SettingStore.getInstance().setUserInfo(user);
        CertificationActivity cert = open("app/certification");
        // Steps are only inspected after the loaded record is available; a failure here means the
        // request was not answered within about 5 seconds.
        assertTrue(AppRunner.waitFor(() -> cert.getCertificationData() != null));
        return cert;
    }

    private static <T extends Fragment> T step(CertificationActivity cert, Class<T> cls) {
        // Returns null while no fragment of that class has been added, which tests use to wait for
        // a step to appear.
        return cert.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).map(cls::cast).findFirst().orElse(null);
    }

    private static <T extends Fragment> T tab(CertificationActivity cert, View tab, Class<T> cls) {
        click(tab);
        // Idling runs the fragment transaction the click posted, so the step exists when it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return step(cert, cls);
    }

    /** A click past the listeners' 500 ms throttle. */
    private static void click(View view) {
        // Each click first moves the clock 600 ms, so two clicks in a row are never within 500 ms
        // of each other.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    private static int icon(ImageView view) {
        // Resource id the drawable was created from, compared with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void pickDate(View field, int year, int month, int day) {
        click(field);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Wheels are found by their Calendar field tag. The year position comes from the wheel's
        // own data, while month and day positions are the value minus one. So 2015, 3, 8 selects
        // indexOf("2015"), 2 and 7, and the app then holds 2015-03-08.
        WheelPicker years = root.findViewWithTag(Calendar.YEAR);
        years.setSelectedItemPosition(years.getData().indexOf(String.valueOf(year)));
        ((WheelPicker) root.findViewWithTag(Calendar.MONTH)).setSelectedItemPosition(month - 1);
        ((WheelPicker) root.findViewWithTag(Calendar.DAY_OF_MONTH)).setSelectedItemPosition(day - 1);
        // button1 is the dialog's positive button, which applies the selection.
        root.findViewById(android.R.id.button1).performClick();
    }

    /** Plays the camera app: writes a JPEG at EXTRA_OUTPUT and answers RESULT_OK. */
    private static byte[] takePhoto(CertificationActivity cert, View frame) throws Exception {
        click(frame);
        ShadowActivity.IntentForResult camera = shadowOf(cert).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        // An 8 by 8 bitmap compressed at quality 90 gives a small real JPEG; its bytes are
        // returned for comparison with what the server stores.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        Uri uri = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI must use the app's provider authority, and its last segment names the
        // file the test writes into the external cache directory.
        assertEquals("com.dalraro.pcsj.provider", uri.getAuthority());
        Files.write(new File(cert.getExternalCacheDir(), uri.getLastPathSegment()).toPath(), photo.toByteArray());
        // Delivers RESULT_OK with no data intent for the camera request, as a camera app writing
        // to EXTRA_OUTPUT does.
        shadowOf(cert).receiveResult(camera.intent, Activity.RESULT_OK, null);
        return photo.toByteArray();
    }

    /** Clears the fields, then submits once per toast, filling the next field after each. */
    private static void checkInOrder(View submit, TextView[] fields, String... toasts) {
        // Every field is cleared first, so each toast reflects one missing field. When the last
        // check is the photo, toasts has one entry more than fields. For example, step two has
        // five fields and six toasts, and the sixth submit runs with all five fields set to x1234.
        for (TextView field : fields) {
            field.setText("");
        }
        for (int i = 0; i < toasts.length; i++) {
            click(submit);
            assertEquals(toasts[i], AppRunner.toast());
            // Field i is filled only after toast i has been seen, which proves the checks run in
            // field order.
            if (i < fields.length) {
                fields[i].setText("x1234");
            }
        }
    }

    @Test
    public void tabsSwitchStepsAndALockedRecordShowsItsPhoto() throws Exception {
        // Status 2 with a photo URL served by ApiServer is the locked case: the fields are
        // read-only and the frame holds the existing photo.
        CertificationActivity cert = openCert(2, "http://127.0.0.1:18089/upload/file?name=x.jpg");
        assertEquals("认证中心", ((TextView) cert.findViewById(R.id.title_text)).getText().toString());
        // The tab image of the current step is fully opaque and the others are half transparent.
        assertEquals(1f, cert.getFirstImage().getAlpha(), 0);
        assertEquals(0.5f, cert.getSecondImage().getAlpha(), 0);

        CertTwoFragment two = tab(cert, cert.getSecondImage(), CertTwoFragment.class);
        assertTrue(two.isVisible());
        assertFalse(step(cert, CertOneFragment.class).isVisible());
        assertEquals(1f, cert.getSecondImage().getAlpha(), 0);
        assertFalse(two.getNameInput().isEnabled());
        click(two.getFrameImage());
        View preview = cert.findViewById(R.id.iv_show_image);
        assertEquals(View.VISIBLE, preview.getVisibility());
        // In the locked case, tapping the frame previews the stored photo instead of starting the
        // camera.
        assertNull(shadowOf(cert).getNextStartedActivityForResult());
        click(preview);
        assertEquals(View.GONE, preview.getVisibility());
    }

    @Test
    public void statusSetsIconEditingAndSubmitOfTheSteps() throws Exception {
        // Indexed by authenStatus. Statuses 0 and 3 are the editable states, 1 and 2 are not;
        // status 1 shows certification_3 and status 2 shows certification_1.
        int[] icons = {R.drawable.certification_0, R.drawable.certification_3, R.drawable.certification_1, R.drawable.certification_2};
        for (int status = 0; status < 4; status++) {
            // Each round opens a fresh screen, and licences.put replaces the previous round's
            // record.
            CertificationActivity cert = openCert(status, null);
            CertTwoFragment two = tab(cert, cert.getSecondImage(), CertTwoFragment.class);
            CertThreeFragment three = tab(cert, cert.getThirdImage(), CertThreeFragment.class);
            boolean open = status == 0 || status == 3;
            assertEquals(icons[status], icon(two.getStatusImage()));
            assertEquals(open, two.getSubmitButton().getVisibility() == View.VISIBLE);
            assertEquals(icons[status], icon(three.getStatusImage()));
            assertEquals(open, three.getSubmitButton().getVisibility() == View.VISIBLE);
            assertEquals(open, three.getCarNumInput().isEnabled());
            click(three.getCityText());
            // The city field opens the agent picker for a result only when editing is allowed.
            assertEquals(open, shadowOf(cert).getNextStartedActivityForResult() != null);
        }
    }

    @Test
    public void idCardStepRecordsTheRealNameAndOpensStepTwo() throws Exception {
        // With no licence record, step one is shown first, and the empty submit hits the name
        // check before the ID number check.
        CertificationActivity cert = openCert(-1, null);
        CertOneFragment one = step(cert, CertOneFragment.class);
        click(one.getSubmitButton());
        assertEquals("请输入您的姓名", AppRunner.toast());
        one.getNameInput().setText("张三");
        click(one.getSubmitButton());
        assertEquals("请输入您的身份证号", AppRunner.toast());
        one.getCardNumInput().setText("11010519491231002X");
        click(one.getSubmitButton());

        assertTrue(AppRunner.waitFor(() -> step(cert, CertTwoFragment.class) != null));
        // The server's driver record receives the real-name flag and the ID number from this
        // submit.
        assertEquals(1, driver.realNameAuth);
        assertEquals("11010519491231002X", driver.idsn);
        assertEquals(View.GONE, one.getSubmitButton().getVisibility());
        assertFalse(one.getCardNumInput().isEnabled());
        // The locked ID keeps the first 3 and last 4 characters and masks the 11 between them, 18
        // characters in all.
        assertEquals("110***********002X", one.getCardNumInput().getText().toString());
        assertEquals(R.drawable.certification_3, icon(one.getStatusImage()));
        assertEquals("张三", step(cert, CertTwoFragment.class).getNameInput().getText().toString());
    }

    @Test
    public void licenceStepPicksTypeDatesAndPhotoThenUploads() throws Exception {
        // Real-name fields already set in the stored user let step two prefill the licence number
        // from idsn.
        user.realNameAuth = 1;
        user.name = "张三";
        user.idsn = "11010519491231002X";
        CertificationActivity cert = openCert(-1, null);
        CertTwoFragment two = tab(cert, cert.getSecondImage(), CertTwoFragment.class);
        assertEquals("11010519491231002X", two.getDriverNumInput().getText().toString());

        click(two.getCarTypeText());
        WheelPicker wheel = ShadowDialog.getLatestDialog().findViewById(R.id.wpWheelPicker);
        // The wheel opens on C1, and position 4 maps to B2, as the text asserted next shows.
        assertEquals("C1", wheel.getData().get(wheel.getCurrentItemPosition()));
        wheel.setSelectedItemPosition(4);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertEquals("B2", two.getCarTypeText().getText().toString());
        pickDate(two.getStartDateText(), 2015, 3, 8);
        pickDate(two.getEndDateText(), 2025, 3, 8);
        byte[] photo = takePhoto(cert, two.getFrameImage());
        assertEquals(View.VISIBLE, two.getImage().getVisibility());

        click(two.getSubmitButton());
        // Submitting uploads the photo and advances to step three, after which the draft holds
        // what was sent.
        assertTrue(AppRunner.waitFor(() -> step(cert, CertThreeFragment.class) != null));
        VehicleAuth draft = cert.getCertificationData();
        assertEquals("B2", draft.allowCarType);
        assertEquals("2015-03-08", draft.firstIssueDate);
        assertEquals("11010519491231002X", draft.licenseNumber);
        // The photo URL points at ApiServer, so reading it back and comparing bytes proves the
        // upload carried the file unchanged.
        try (InputStream in = new URL(draft.driverLicensePhoto).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
    }

    @Test
    public void vehicleStepSendsTheRecordForReview() throws Exception {
        String photo = "http://127.0.0.1:18089/upload/file?name=old.jpg";
        // Status 3 is editable and already carries photo URLs, so the vehicle step passes its
        // checks without a new photo.
        CertificationActivity cert = openCert(3, photo);
        CertThreeFragment three = tab(cert, cert.getThirdImage(), CertThreeFragment.class);
        click(three.getCityText());
        ShadowActivity.IntentForResult agents = shadowOf(cert).getNextStartedActivityForResult();
        assertEquals(SelectAgentsActivity.class.getName(), agents.intent.getComponent().getClassName());
        // Request code 103 goes out and result code 102 comes back with city and code extras,
        // matching what SelectAgentsActivity sets in agentListReturnsTheTappedAgent.
        assertEquals(103, agents.requestCode);
        shadowOf(cert).receiveResult(agents.intent, 102, new Intent().putExtra("city", "上海市").putExtra("code", "310100"));
        EditText plate = three.getCarNumInput();
        plate.setText("沪a12345");
        // The plate is shown in upper case only through the transformation method. The text
        // itself, and what the server gets, keeps the lower-case a.
        assertEquals("沪A12345", plate.getTransformationMethod().getTransformation(plate.getText(), plate).toString());
        three.getBrandInput().setText("大众朗逸");
        three.getCarColorInput().setText("白色");
        three.getCarOwnerInput().setText("张三");
        pickDate(three.getEndDateText(), 2018, 6, 1);

        click(three.getSubmitButton());
        assertTrue(AppRunner.waitFor(() -> "提交成功".equals(AppRunner.toast())));
        assertTrue(cert.isFinishing());
        State.Licence sent = ApiServer.state.licences.get(PHONE);
        // The submit moves the server record to status 2, the locked state of the first test. It
        // keeps the old travel licence photo, since no photo was taken.
        assertEquals(2, sent.authenStatus);
        assertEquals("上海市", sent.cityName);
        assertEquals("310100", sent.adCode);
        assertEquals("沪a12345", sent.carLicenseNumber);
        assertEquals("2018-06-01", sent.registrationDate);
        assertEquals(photo, sent.travelLicensePhoto);
    }

    @Test
    public void stepsCheckTheirFieldsInOrder() throws Exception {
        // Status 0 keeps both steps editable, so every check can be reached.
        CertificationActivity cert = openCert(0, null);
        CertTwoFragment two = tab(cert, cert.getSecondImage(), CertTwoFragment.class);
        checkInOrder(two.getSubmitButton(), new TextView[]{two.getNameInput(), two.getDriverNumInput(),
                        two.getCarTypeText(), two.getStartDateText(), two.getEndDateText()},
                "请完善姓名", "请完善驾驶证号", "请完善准驾车型", "请完善领证日期", "请完善有效期", "请完善驾驶证照片");
        CertThreeFragment three = tab(cert, cert.getThirdImage(), CertThreeFragment.class);
        checkInOrder(three.getSubmitButton(), new TextView[]{three.getCityText(), three.getCarNumInput(),
                        three.getBrandInput(), three.getCarColorInput(), three.getCarOwnerInput(), three.getEndDateText()},
                "请完善加盟代理商", "请完善车牌号", "请完善品牌型号", "请完善车辆颜色", "请完善车辆所有人", "请完善注册日期", "请完善行驶证照片");
        // None of the rejected submits showed a dialog.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void agentListReturnsTheTappedAgent() throws Exception {
        // The server may already list agents; waiting for the count to match its full list makes
        // the added agent the last row.
        ApiServer.state.agents.add(new State.Agent("杭州市", 330100));
        SelectAgentsActivity page = open("app/select_agents");
        ListView list = page.findViewById(R.id.lv_agent);
        assertTrue(AppRunner.waitFor(() -> list.getAdapter().getCount() == ApiServer.state.agents.size()));
        // A dialog was shown on this screen, and it is no longer showing once the rows are in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        int last = list.getAdapter().getCount() - 1;
        assertEquals("杭州市", ((TextView) list.getAdapter().getView(last, null, list)).getText().toString());
        // Tapping the row sets result 102 and finishes the screen; the int code 330100 comes back
        // as the string extra "330100".
        list.performItemClick(null, last, last);
        assertEquals(102, shadowOf(page).getResultCode());
        assertEquals("杭州市", shadowOf(page).getResultIntent().getStringExtra("city"));
        assertEquals("330100", shadowOf(page).getResultIntent().getStringExtra("code"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void faceSettingOpensItsPage() throws Exception {
        Activity page = open("app/face_setting");
        // innerText collects the text of every view under the content root, so the title is found
        // wherever it sits.
        assertTrue(ShadowView.innerText(page.findViewById(android.R.id.content)).contains("人脸识别设置"));
    }
}
