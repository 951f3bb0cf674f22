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
    private State.Driver driver;
    private UserInfo user = new UserInfo();

    @Before
    public void start() throws Exception {
        AppRunner.startServer();
        driver = new State.Driver();
        driver.mobile = PHONE;
        ApiServer.state.drivers.put(PHONE, driver);
        ApiServer.state.tokens.put("t1", PHONE);
        SettingStore.getInstance().setToken("t1");
    }

    /** Opens the route as the app does and returns the screen it started. */
    private <T extends Activity> T open(String uri) throws Exception {
        RouterFacade.newRequest(RuntimeEnvironment.getApplication()).setUri(uri).navigate();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(page).getNextStartedActivityForResult(); // the route's own start, also listed there
        return page;
    }

    private CertificationActivity openCert(int status) throws Exception {
        State.Licence record = new State.Licence();
        record.authenStatus = status;
        record.name = "张三";
        record.licenseNumber = "110105194912310021";
        record.allowCarType = "C1";
        record.firstIssueDate = "2010-01-01";
        record.effectiveDateEnd = "2030-01-01";
        record.cityName = "北京市";
        record.adCode = "110100";
        record.travelLicensePhoto = "http://127.0.0.1:18089/upload/file?name=old.jpg";
        return openCert(record);
    }

    private CertificationActivity openCert(State.Licence record) throws Exception {
        if (record != null) {
            ApiServer.state.licences.put(PHONE, record);
        }
        SettingStore.getInstance().setUserInfo(user);
        CertificationActivity cert = open("app/certification");
        assertTrue(AppRunner.waitFor(() -> cert.getCertificationData() != null));
        return cert;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T step(CertificationActivity cert, Class<T> cls) {
        for (Fragment f : cert.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** A click past the listeners' 500 ms throttle. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void pickDate(View field, int year, int month, int day) {
        click(field);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        WheelPicker years = root.findViewWithTag(Calendar.YEAR);
        years.setSelectedItemPosition(years.getData().indexOf(String.valueOf(year)));
        ((WheelPicker) root.findViewWithTag(Calendar.MONTH)).setSelectedItemPosition(month - 1);
        ((WheelPicker) root.findViewWithTag(Calendar.DAY_OF_MONTH)).setSelectedItemPosition(day - 1);
        root.findViewById(android.R.id.button1).performClick();
    }

    /** Plays the camera app: writes a JPEG at EXTRA_OUTPUT and answers RESULT_OK. */
    private static byte[] takePhoto(CertificationActivity cert, View frame) throws Exception {
        click(frame);
        ShadowActivity.IntentForResult camera = shadowOf(cert).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(101, camera.requestCode);
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        Uri uri = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.dalraro.pcsj.provider", uri.getAuthority());
        Files.write(new File(cert.getExternalCacheDir(), uri.getLastPathSegment()).toPath(), photo.toByteArray());
        shadowOf(cert).receiveResult(camera.intent, Activity.RESULT_OK, null);
        return photo.toByteArray();
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void tabsSwitchStepsAndALockedRecordShowsItsPhoto() throws Exception {
        State.Licence record = new State.Licence();
        record.authenStatus = 2;
        record.driverLicensePhoto = "http://127.0.0.1:18089/upload/file?name=x.jpg";
        CertificationActivity cert = openCert(record);
        assertEquals("认证中心", ((TextView) cert.findViewById(R.id.title_text)).getText().toString());
        assertTrue(step(cert, CertOneFragment.class).isVisible());
        assertEquals(1f, cert.getFirstImage().getAlpha(), 0);
        assertEquals(0.5f, cert.getSecondImage().getAlpha(), 0);

        click(cert.getSecondImage());
        shadowOf(Looper.getMainLooper()).idle();
        CertTwoFragment two = step(cert, CertTwoFragment.class);
        assertTrue(two.isVisible());
        assertFalse(step(cert, CertOneFragment.class).isVisible());
        assertEquals(0.5f, cert.getFirstImage().getAlpha(), 0);
        assertEquals(1f, cert.getSecondImage().getAlpha(), 0);
        assertEquals(R.drawable.certification_1, icon(two.getStatusImage()));
        assertEquals(View.GONE, two.getSubmitButton().getVisibility());
        assertFalse(two.getNameInput().isEnabled());

        click(two.getFrameImage());
        View preview = cert.findViewById(R.id.iv_show_image);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertNull(shadowOf(cert).getNextStartedActivityForResult());
        click(preview);
        assertEquals(View.GONE, preview.getVisibility());
    }

    @Test
    public void statusSetsIconEditingAndSubmit() throws Exception {
        int[] icons = {R.drawable.certification_0, R.drawable.certification_3, R.drawable.certification_1, R.drawable.certification_2};
        for (int status = 0; status < 4; status++) {
            CertificationActivity cert = openCert(status);
            click(cert.getThirdImage());
            shadowOf(Looper.getMainLooper()).idle();
            CertThreeFragment three = step(cert, CertThreeFragment.class);
            boolean open = status == 0 || status == 3;
            assertEquals(icons[status], icon(three.getStatusImage()));
            assertEquals(open, three.getSubmitButton().getVisibility() == View.VISIBLE);
            assertEquals(open, three.getCarNumInput().isEnabled());
            click(three.getCityText());
            assertEquals(open, shadowOf(cert).getNextStartedActivityForResult() != null);
        }
    }

    @Test
    public void idCardStepRecordsTheRealNameAndOpensStepTwo() throws Exception {
        CertificationActivity cert = openCert(null);
        CertOneFragment one = step(cert, CertOneFragment.class);
        assertEquals(R.drawable.certification_0, icon(one.getStatusImage()));
        click(one.getSubmitButton());
        assertEquals("请输入您的姓名", AppRunner.toast());
        one.getNameInput().setText("张三");
        click(one.getSubmitButton());
        assertEquals("请输入您的身份证号", AppRunner.toast());
        one.getCardNumInput().setText("11010519491231002X");
        click(one.getSubmitButton());

        assertTrue(AppRunner.waitFor(() -> step(cert, CertTwoFragment.class) != null));
        assertEquals(1, driver.realNameAuth);
        assertEquals("张三", driver.name);
        assertEquals("11010519491231002X", driver.idsn);
        assertEquals(View.GONE, one.getSubmitButton().getVisibility());
        assertFalse(one.getCardNumInput().isEnabled());
        assertEquals("110***********002X", one.getCardNumInput().getText().toString());
        assertEquals(R.drawable.certification_3, icon(one.getStatusImage()));
        CertTwoFragment two = step(cert, CertTwoFragment.class);
        assertEquals("张三", two.getNameInput().getText().toString());
        assertEquals(1f, cert.getSecondImage().getAlpha(), 0);
    }

    @Test
    public void licenceStepPicksTypeDatesAndPhotoThenUploads() throws Exception {
        user.realNameAuth = 1;
        user.name = "张三";
        user.idsn = "11010519491231002X";
        CertificationActivity cert = openCert(null);
        click(cert.getSecondImage());
        shadowOf(Looper.getMainLooper()).idle();
        CertTwoFragment two = step(cert, CertTwoFragment.class);
        assertEquals("11010519491231002X", two.getDriverNumInput().getText().toString());

        click(two.getCarTypeText());
        WheelPicker wheel = ShadowDialog.getLatestDialog().findViewById(R.id.wpWheelPicker);
        assertEquals(5, wheel.getCurrentItemPosition());
        assertEquals("C1", wheel.getData().get(5));
        wheel.setSelectedItemPosition(4);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertEquals("B2", two.getCarTypeText().getText().toString());
        pickDate(two.getStartDateText(), 2015, 3, 8);
        pickDate(two.getEndDateText(), 2025, 3, 8);
        assertEquals("2015-03-08", two.getStartDateText().getText().toString());
        byte[] photo = takePhoto(cert, two.getFrameImage());
        assertEquals(View.VISIBLE, two.getImage().getVisibility());
        assertEquals(View.GONE, two.getAddPhotoText().getVisibility());

        click(two.getSubmitButton());
        assertTrue(AppRunner.waitFor(() -> step(cert, CertThreeFragment.class) != null));
        VehicleAuth draft = cert.getCertificationData();
        assertEquals("B2", draft.allowCarType);
        assertEquals("2025-03-08", draft.effectiveDateEnd);
        assertEquals("11010519491231002X", draft.licenseNumber);
        assertArrayEquals(photo, fetch(draft.driverLicensePhoto));
    }

    @Test
    public void vehicleStepSendsTheRecordForReview() throws Exception {
        CertificationActivity cert = openCert(3);
        click(cert.getThirdImage());
        shadowOf(Looper.getMainLooper()).idle();
        CertThreeFragment three = step(cert, CertThreeFragment.class);
        click(three.getCityText());
        ShadowActivity.IntentForResult agents = shadowOf(cert).getNextStartedActivityForResult();
        assertEquals(SelectAgentsActivity.class.getName(), agents.intent.getComponent().getClassName());
        assertEquals(103, agents.requestCode);
        shadowOf(cert).receiveResult(agents.intent, 102, new Intent().putExtra("city", "上海市").putExtra("code", "310100"));
        EditText plate = three.getCarNumInput();
        plate.setText("沪a12345");
        assertEquals("沪A12345", plate.getTransformationMethod().getTransformation(plate.getText(), plate).toString());
        three.getLogoInput().setText("大众朗逸");
        three.getCarColorInput().setText("白色");
        three.getCarAllInput().setText("张三");
        pickDate(three.getEndDateText(), 2018, 6, 1);

        click(three.getSubmitButton());
        assertTrue(AppRunner.waitFor(() -> "提交成功".equals(AppRunner.toast())));
        assertTrue(cert.isFinishing());
        State.Licence sent = ApiServer.state.licences.get(PHONE);
        assertEquals(2, sent.authenStatus);
        assertEquals("上海市", sent.cityName);
        assertEquals("310100", sent.adCode);
        assertEquals("沪a12345", sent.carLicenseNumber);
        assertEquals("2018-06-01", sent.registrationDate);
        assertEquals("http://127.0.0.1:18089/upload/file?name=old.jpg", sent.travelLicensePhoto);
        assertEquals("C1", sent.allowCarType);
    }

    @Test
    public void stepsCheckTheirFieldsInOrder() throws Exception {
        CertificationActivity cert = openCert(0);
        click(cert.getSecondImage());
        shadowOf(Looper.getMainLooper()).idle();
        CertTwoFragment two = step(cert, CertTwoFragment.class);
        two.getNameInput().setText("");
        two.getDriverNumInput().setTag(null);
        String[] toasts = {"请完善姓名", "请完善驾驶证号", "请完善准驾车型", "请完善领证日期", "请完善有效期", "请完善驾驶证照片"};
        TextView[] fields = {two.getNameInput(), two.getDriverNumInput(), two.getCarTypeText(), two.getStartDateText(), two.getEndDateText()};
        for (TextView field : fields) {
            field.setText("");
        }
        for (int i = 0; i < toasts.length; i++) {
            click(two.getSubmitButton());
            assertEquals(toasts[i], AppRunner.toast());
            if (i < fields.length) {
                fields[i].setText("x1234");
            }
        }

        click(cert.getThirdImage());
        shadowOf(Looper.getMainLooper()).idle();
        CertThreeFragment three = step(cert, CertThreeFragment.class);
        three.getFrameImage().setTag(null);
        toasts = new String[]{"请完善加盟代理商", "请完善车牌号", "请完善品牌型号", "请完善车辆颜色", "请完善车辆所有人", "请完善注册日期", "请完善行驶证照片"};
        fields = new TextView[]{three.getCityText(), three.getCarNumInput(), three.getLogoInput(), three.getCarColorInput(), three.getCarAllInput(), three.getEndDateText()};
        for (TextView field : fields) {
            field.setText("");
        }
        for (int i = 0; i < toasts.length; i++) {
            click(three.getSubmitButton());
            assertEquals(toasts[i], AppRunner.toast());
            if (i < fields.length) {
                fields[i].setText("x1234");
            }
        }
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void agentListReturnsTheTappedAgent() throws Exception {
        ApiServer.state.agents.add(new State.Agent("杭州市", 330100));
        SelectAgentsActivity page = open("app/select_agents");
        ListView list = page.findViewById(R.id.lv_agent);
        assertTrue(AppRunner.waitFor(() -> list.getAdapter().getCount() == ApiServer.state.agents.size()));
        assertEquals("选择加盟代理商", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        int last = list.getAdapter().getCount() - 1;
        shadowOf(list).populateItems();
        assertEquals("杭州市", ((TextView) list.getAdapter().getView(last, null, list)).getText().toString());
        list.performItemClick(list.getChildAt(last), last, last);
        assertEquals(102, shadowOf(page).getResultCode());
        assertEquals("杭州市", shadowOf(page).getResultIntent().getStringExtra("city"));
        assertEquals("330100", shadowOf(page).getResultIntent().getStringExtra("code"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void faceSettingOpensItsPage() throws Exception {
        Activity page = open("app/face_setting");
        assertTrue(ShadowView.innerText(page.findViewById(android.R.id.content)).contains("人脸识别设置"));
    }
}
