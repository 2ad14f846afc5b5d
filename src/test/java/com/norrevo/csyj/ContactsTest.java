package com.norrevo.csyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;

import com.example.zhihuangtongerqi.R;
import com.google.gson.JsonObject;
import com.norrevo.csyj.base.AccessStore;
import com.norrevo.csyj.server.User;
import com.norrevo.csyj.view.activity.CheckCricle;
import com.norrevo.csyj.view.activity.CompanyName;
import com.norrevo.csyj.view.activity.CreateCircle;
import com.norrevo.csyj.view.activity.ManageCircle;
import com.norrevo.csyj.view.activity.IncreaseColleague;
import com.norrevo.csyj.view.activity.Main;
import com.norrevo.csyj.view.activity.SettingActivity;
import com.norrevo.csyj.view.activity.UpdateCorporateInformation;
import com.norrevo.csyj.view.activity.UserInfoActivity;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Contacts, a friend's profile, circle groups, shared friends, colleagues, company information. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private static int phone = (int) (System.currentTimeMillis() % 7000);

    @BeforeClass
    public static void startServer() throws Exception {
        AppRun.server();
    }

    @Before
    public void reset() throws Exception {
        AccessStore.getInstance(RuntimeEnvironment.getApplication()).setAccessInfo(null);
        Main.isActive = false;
    }

    private static User newUser(String name) throws Exception {
        phone++;
        User user = AppRun.signIn("1371" + String.format("%07d", phone), "secret1", "车行" + phone);
        user.name = name;
        return user;
    }



    /** Makes the clerk the boss's colleague (and friends) the way the app does: the boss adds the number, the clerk accepts. */
    private static void hire(User boss, User clerk) throws Exception {
        assertEquals("2", AppRun.call(boss, "/setting/add_colleague", "colleague_mobile=" + clerk.mobile + "&colleague_name=x")
                .getAsJsonObject("data").get("result_type").getAsString());
        String pendingId = AppRun.call(clerk, "/setting/add_colleague_todo", "").getAsJsonObject("data")
                .getAsJsonObject("newest_pending").get("pending_id").getAsString();
        assertEquals("0", AppRun.call(clerk, "/setting/handle_add_colleague", "pending_id=" + pendingId + "&handle_result=1")
                .get("err_no").getAsString());
    }

    /** Main with the circle tab and its contacts tab chosen, once the contacts list shows the text. */
    private static Main openContacts(User user, final String shown) throws Exception {
        AppRun.onDevice(user);
        final Main main = Robolectric.buildActivity(Main.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tab_group)).getChildAt(2).performClick();
        AppRun.idle(200);
        main.findViewById(R.id.circle_layout3).performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return contactRow(main, shown) != null;
            }
        }));
        return main;
    }

    /** The contacts row that shows the text, as the list's adapter draws it, or null. */
    private static View contactRow(Main main, String text) {
        View view = main.findViewById(R.id.contactlist);
        if (view == null) {
            return null;
        }
        return childRow(((PullToRefreshExpandableListView) view).getRefreshableView(), text);
    }

    /** The child rows of an expandable list, as its adapter draws them. */
    private static List<View> childRows(ExpandableListView list) {
        List<View> rows = new ArrayList<View>();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; adapter != null && g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                rows.add(adapter.getChildView(g, c, false, null, list));
            }
        }
        return rows;
    }

    /** The child row of the expandable list that shows the text, or null. */
    private static View childRow(ExpandableListView list, String text) {
        for (View row : childRows(list)) {
            if (AppRun.withText(row, text) != null) {
                return row;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ contacts

    @Test
    public void contactsShowFriendsAndGroupsAndOpenAFriend() throws Exception {
        User me = newUser("Alice");
        User friend = newUser("Bob");
        User other = newUser("Carl");
        User stranger = newUser("Dave");
        hire(me, friend);
        hire(me, other);
        AppRun.server().store().makeFriends(other.userId, stranger.userId);
        assertEquals("0", AppRun.call(me, "/friend_group/add", "friend_ids=" + friend.userId + "&group_name="
                + URLEncoder.encode("同行", "UTF-8")).get("err_no").getAsString());

        Main main = openContacts(me, "Bob");
        assertNotNull(contactRow(main, "Carl"));
        // Bob's friends (me, Carl) and the friend of a friend (Dave) are counted apart
        assertNotNull(AppRun.withText(contactRow(main, "Bob"), "共同朋友1人强关系2人弱关系1人"));
        assertNotNull(AppRun.withText(contactRow(main, "同行"), "2人"));
        assertNotNull(contactRow(main, "新建圈子"));

        contactRow(main, "Bob").findViewById(R.id.ic_relative_root).performClick();
        Intent started = AppRun.nextStarted();
        assertEquals(UserInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(friend.userId, started.getStringExtra("key_userinfo_friend_id"));

        AppRun.withText(main.findViewById(R.id.contactlist), "邀请通讯录好友").performClick();
        Intent sms = AppRun.nextStarted();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(sms.getStringExtra("sms_body").startsWith("Alice  邀请您加入"));
    }

    // ------------------------------------------------------------------ a friend's profile

    /** The friend's profile (UserInfoActivity) as the user sees it, once its shared-friends tab shows the text. */
    private static Activity openProfile(User me, User friend, final String shown) throws Exception {
        AppRun.onDevice(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        intent.putExtra("key_userinfo_friend_id", friend.userId);
        final Activity info = AppRun.launch(intent);
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return AppRun.withText(info.findViewById(R.id.afr_linear_showspan), shown) != null;
            }
        }));
        return info;
    }

    @Test
    public void profileShowsTheFriendAndTheSharedFriends() throws Exception {
        User me = newUser("Dora");
        User friend = newUser("Emil");
        User common = newUser("Fritz");
        friend.merchantAddress = "北京路1号";
        AppRun.server().store().makeFriends(me.userId, friend.userId);
        AppRun.server().store().makeFriends(me.userId, common.userId);
        AppRun.server().store().makeFriends(friend.userId, common.userId);
        Activity info = openProfile(me, friend, "Fritz");
        View decor = info.getWindow().getDecorView();
        assertNotNull(AppRun.withText(decor, friend.mobile));
        assertNotNull(AppRun.withText(decor, friend.merchantName));
        assertNotNull(AppRun.withText(decor, "北京路1号"));

        info.findViewById(R.id.afr_img_callphone).performClick();
        Intent call = AppRun.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + friend.mobile, call.getDataString());
    }

    // ------------------------------------------------------------------ a new circle group

    /** The row of a CreateCircle/ManageCircle list that shows the text. */
    private static View pickRow(Activity activity, String text) {
        return childRow((ExpandableListView) activity.findViewById(R.id.createcircle_listview), text);
    }

    @Test
    public void newCircleGroupFromTheContacts() throws Exception {
        User me = newUser("Gina");
        User friend = newUser("Hugo");
        User other = newUser("Ines");
        AppRun.server().store().makeFriends(me.userId, friend.userId);
        AppRun.server().store().makeFriends(me.userId, other.userId);
        final Main main = openContacts(me, "Hugo");

        contactRow(main, "新建圈子").findViewById(R.id.ic_relative_root).performClick();
        Intent started = AppRun.nextStarted();
        assertEquals(CreateCircle.class.getName(), started.getComponent().getClassName());
        Activity create = AppRun.launch(started);
        pickRow(create, "Hugo").findViewById(R.id.ic_root).performClick();
        pickRow(create, "Ines").findViewById(R.id.ic_root).performClick();
        ((EditText) create.findViewById(R.id.createcircle_edittext)).setText("车友会");
        AppRun.withText(create.getWindow().getDecorView(), "完成").performClick();

        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return contactRow(main, "车友会") != null;
            }
        }));
        assertNotNull(AppRun.withText(contactRow(main, "车友会"), "3人"));
        assertEquals("新建圈子成功", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());
    }

    @Test
    public void newCircleGroupNeedsANameAndAMember() throws Exception {
        User me = newUser("Wanda");
        User friend = newUser("Xaver");
        AppRun.server().store().makeFriends(me.userId, friend.userId);
        Main main = openContacts(me, "Xaver");
        contactRow(main, "新建圈子").findViewById(R.id.ic_relative_root).performClick();
        Activity create = AppRun.launch(AppRun.nextStarted());
        View done = AppRun.withText(create.getWindow().getDecorView(), "完成");

        pickRow(create, "Xaver").findViewById(R.id.ic_root).performClick();
        done.performClick();
        assertEquals("请输入商圈名字", ShadowToast.getTextOfLatestToast());
        pickRow(create, "Xaver").findViewById(R.id.ic_root).performClick();
        ((EditText) create.findViewById(R.id.createcircle_edittext)).setText("空圈");
        done.performClick();
        assertEquals("请选择至少一个联系人", ShadowToast.getTextOfLatestToast());
        AppRun.idle(300);
        assertFalse(create.isFinishing());
        assertEquals(0, AppRun.call(me, "/friend_group/list", "").getAsJsonArray("data").size());
    }

    // ------------------------------------------------------------------ a circle group's members

    /** Opens the group's screen from its row in the contacts (the "管理" button). */
    private static Activity openGroup(Main main, String groupName) throws Exception {
        contactRow(main, groupName).findViewById(R.id.management).performClick();
        Intent started = AppRun.nextStarted();
        assertEquals(CheckCricle.class.getName(), started.getComponent().getClassName());
        return AppRun.launch(started);
    }

    /** The cells of the member grid as its adapter draws them. */
    private static List<View> cells(Activity group) {
        GridView grid = (GridView) group.findViewById(R.id.cricle_memeber_list);
        List<View> cells = new ArrayList<View>();
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            cells.add(grid.getAdapter().getView(i, null, grid));
        }
        return cells;
    }

    private static View cell(Activity group, String name) {
        for (View cell : cells(group)) {
            if (AppRun.withText(cell, name) != null) {
                return cell;
            }
        }
        return null;
    }

    private static Callable<Boolean> shows(final Activity group, final String name, final boolean shown) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return (cell(group, name) != null) == shown;
            }
        };
    }

    @Test
    public void creatorRemovesAndAddsMembers() throws Exception {
        User me = newUser("Jana");
        User friend = newUser("Kurt");
        User other = newUser("Lena");
        AppRun.server().store().makeFriends(me.userId, friend.userId);
        AppRun.server().store().makeFriends(me.userId, other.userId);
        AppRun.call(me, "/friend_group/add", "friend_ids=" + friend.userId + "&group_name=team");
        final Main main = openContacts(me, "team");

        Activity group = openGroup(main, "team");
        assertTrue(AppRun.idleUntil(shows(group, "Kurt", true)));
        assertEquals("解散圈子", ((TextView) group.findViewById(R.id.removeMember)).getText().toString());
        List<View> cells = cells(group);
        cells.get(cells.size() - 1).findViewById(R.id.aci_frame_removeandadd).performClick();
        assertEquals(View.GONE, cell(group, "Jana").findViewById(R.id.remove_member).getVisibility());
        View remove = cell(group, "Kurt").findViewById(R.id.remove_member);
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        assertTrue(AppRun.idleUntil(shows(group, "Kurt", false)));
        assertEquals("删除成员成功!", ShadowToast.getTextOfLatestToast());
        assertNotNull(AppRun.withText(contactRow(main, "team"), "1人"));

        cells = cells(group);
        cells.get(cells.size() - 2).findViewById(R.id.aci_frame_removeandadd).performClick();
        Intent started = shadowOf(group).getNextStartedActivityForResult().intent;
        assertEquals(ManageCircle.class.getName(), started.getComponent().getClassName());
        final Activity manage = AppRun.launch(started);
        pickRow(manage, "Lena").findViewById(R.id.ic_root).performClick();
        AppRun.withText(manage.getWindow().getDecorView(), "完成").performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return manage.isFinishing();
            }
        }));
        shadowOf(group).receiveResult(started, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        assertTrue(AppRun.idleUntil(shows(group, "Lena", true)));
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return AppRun.withText(contactRow(main, "team"), "2人") != null;
            }
        }));
    }

    /** Confirms the quit/dissolve popup of the group screen and waits until the screen closes. */
    private static void confirmQuit(final Activity group) throws Exception {
        group.findViewById(R.id.removeMember).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.pqc_btn_ok).performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return group.isFinishing();
            }
        }));
    }

    @Test
    public void memberLeavesAndCreatorDissolves() throws Exception {
        User creator = newUser("Yves");
        User member = newUser("Zora");
        User stays = newUser("Anton");
        AppRun.server().store().makeFriends(creator.userId, member.userId);
        AppRun.server().store().makeFriends(creator.userId, stays.userId);
        AppRun.call(creator, "/friend_group/add", "friend_ids=" + member.userId + "," + stays.userId + "&group_name=club");

        final Main main = openContacts(member, "club");
        Activity group = openGroup(main, "club");
        assertTrue(AppRun.idleUntil(shows(group, "Yves", true)));
        assertEquals("退出圈子", ((TextView) group.findViewById(R.id.removeMember)).getText().toString());
        assertEquals(3, cells(group).size());
        confirmQuit(group);
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return contactRow(main, "club") == null;
            }
        }));
        assertEquals("2", AppRun.call(creator, "/friend_group/list", "").getAsJsonArray("data").get(0).getAsJsonObject()
                .get("member_volume").getAsString());

        final Main creatorMain = openContacts(creator, "club");
        confirmQuit(openGroup(creatorMain, "club"));
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return contactRow(creatorMain, "club") == null;
            }
        }));
        assertEquals(0, AppRun.call(stays, "/friend_group/list", "").getAsJsonArray("data").size());
    }

    // ------------------------------------------------------------------ shared friends and introductions

    @Test
    public void sharedFriendIsAskedForAnIntroduction() throws Exception {
        User me = newUser("Mona");
        User seller = newUser("Nils");
        User common = newUser("Olga");
        AppRun.server().store().makeFriends(me.userId, common.userId);
        AppRun.server().store().makeFriends(seller.userId, common.userId);
        Activity info = openProfile(me, seller, "Olga");

        ListView friends = (ListView) info.findViewById(R.id.cf_grid_friends);
        friends.performItemClick(friends.getAdapter().getView(0, null, friends), 0, 0);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(AppRun.withText(popup, "Olga"));
        popup.findViewById(R.id.iccf_img_yinjian).performClick();
        Intent sms = AppRun.nextStarted();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:" + common.mobile, sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains(seller.mobile));
        final String meId = me.userId;
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return AppRun.server().store().invitationsBy(meId).size() == 1;
            }
        }));
        JsonObject invitation = AppRun.server().store().invitationsBy(me.userId).get(0);
        assertEquals(common.mobile, invitation.get("mobile").getAsString());
        assertEquals(seller.mobile, invitation.get("bis_mobile").getAsString());

        popup.findViewById(R.id.iccf_img_callphone).performClick();
        Intent dial = AppRun.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + common.mobile, dial.getDataString());
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return AppRun.server().store().userActions(meId).size() == 1;
            }
        }));
        JsonObject wish = AppRun.server().store().userActions(me.userId).get(0);
        assertEquals(common.mobile, wish.get("mid_number").getAsString());
        assertEquals(seller.mobile, wish.get("new_friend_number").getAsString());
    }

    @Test
    public void nobodyToInviteWhenEverySharedFriendHasTheApp() throws Exception {
        User me = newUser("Paul");
        User seller = newUser("Quinn");
        User common = newUser("Rita");
        AppRun.server().store().makeFriends(me.userId, common.userId);
        AppRun.server().store().makeFriends(seller.userId, common.userId);
        Activity info = openProfile(me, seller, "Rita");

        info.findViewById(R.id.afr_relativa_invitation_layout).performClick();
        assertEquals("没有可以邀请的好友", ShadowToast.getTextOfLatestToast());
        AppRun.idle(300);
        assertTrue(AppRun.server().store().invitationsBy(me.userId).isEmpty());
    }

    // ------------------------------------------------------------------ colleagues

    /** The settings page ("mine") as the user sees it, once its profile has loaded. */
    private static Activity openSettings(User user) throws Exception {
        AppRun.onDevice(user);
        final Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        final String mobile = user.mobile;
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return AppRun.withText(settings.getWindow().getDecorView(), mobile) != null;
            }
        }));
        return settings;
    }

    /** The texts of an expandable list's child rows (MyColleague's colleagues). */
    private static List<String> rowTexts(ExpandableListView list) {
        List<String> texts = new ArrayList<String>();
        for (View row : childRows(list)) {
            texts.addAll(AppRun.texts(row));
        }
        return texts;
    }

    /** MyColleague from the settings page, once its header shows one waiting request. */
    private static Activity openWaiting(Activity settings) throws Exception {
        settings.findViewById(R.id.fm_item_layout2).performClick();
        final Activity colleagues = AppRun.launch(AppRun.nextStarted());
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return AppRun.withText(colleagues.getWindow().getDecorView(), "1位等待验证") != null;
            }
        }));
        return colleagues;
    }

    /** The waiting requests (WaitVerificationColleague) from MyColleague's header, once the list shows one. */
    private static ListView openPendingList(Activity colleagues) throws Exception {
        View header = AppRun.withText(colleagues.getWindow().getDecorView(), "1位等待验证");
        while (!header.hasOnClickListeners()) {
            header = (View) header.getParent();
        }
        header.performClick();
        Activity pending = AppRun.launch(AppRun.nextStarted());
        final ListView list = ((PullToRefreshListView) pending.findViewById(R.id.awvc_listview)).getRefreshableView();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1;
            }
        }));
        return list;
    }

    @Test
    public void colleagueIsAddedAndAccepts() throws Exception {
        User boss = newUser("Sven");
        User clerk = newUser("Tina");
        boss.merchantAddress = "车市路8号";

        Activity settings = openSettings(boss);
        settings.findViewById(R.id.fm_item_layout6).performClick();
        Intent started = AppRun.nextStarted();
        assertEquals(IncreaseColleague.class.getName(), started.getComponent().getClassName());
        final Activity increase = AppRun.launch(started);
        ((EditText) increase.findViewById(R.id.aic_edit_colleaguename)).setText("小李");
        ((EditText) increase.findViewById(R.id.aic_edt_colleaguephonenumber)).setText(clerk.mobile);
        increase.findViewById(R.id.aic_btn_confirm).performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return increase.isFinishing();
            }
        }));
        assertEquals("等待确认", ShadowToast.getTextOfLatestToast());

        settings = openSettings(clerk);
        final TextView badge = (TextView) settings.findViewById(R.id.fm_myfirend_right_message_2);
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText());
            }
        }));
        Activity colleagues = openWaiting(settings);
        final ListView list = openPendingList(colleagues);
        View row = list.getAdapter().getView(1, null, list);
        assertNotNull(AppRun.withText(row, "Sven"));
        list.performItemClick(row, 1, 0);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.pvc_btn_confirm).performClick();

        final ExpandableListView colleagueList = ((PullToRefreshExpandableListView) colleagues.findViewById(R.id.acl_expandlist)).getRefreshableView();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rowTexts(colleagueList).contains("Sven");
            }
        }));
        assertTrue(AppRun.server().store().merchantPeople(boss.userId).contains(clerk.userId));
        assertEquals(boss.merchantName, clerk.merchantName);
        assertEquals("车市路8号", clerk.merchantAddress);
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 0;
            }
        }));
    }

    @Test
    public void colleagueFormRules() throws Exception {
        User boss = newUser("Berta");
        User clerk = newUser("Claus");
        hire(boss, clerk);
        Activity settings = openSettings(boss);
        settings.findViewById(R.id.fm_item_layout6).performClick();
        Activity increase = AppRun.launch(AppRun.nextStarted());

        ((EditText) increase.findViewById(R.id.aic_edt_colleaguephonenumber)).setText(clerk.mobile);
        increase.findViewById(R.id.aic_btn_confirm).performClick();
        assertEquals("内容格式不对", ShadowToast.getTextOfLatestToast());
        ((EditText) increase.findViewById(R.id.aic_edit_colleaguename)).setText("老王");
        ((EditText) increase.findViewById(R.id.aic_edt_colleaguephonenumber)).setText("137100000001");
        increase.findViewById(R.id.aic_btn_confirm).performClick();
        assertEquals("内容格式不对", ShadowToast.getTextOfLatestToast());

        ((EditText) increase.findViewById(R.id.aic_edt_colleaguephonenumber)).setText(clerk.mobile);
        increase.findViewById(R.id.aic_btn_confirm).performClick();
        AppRun.waitForToast("该同事已添加");
        assertFalse(increase.isFinishing());
    }

    @Test
    public void rejectedRequestKeepsTheCompanies() throws Exception {
        User boss = newUser("Dirk");
        User clerk = newUser("Edda");
        AppRun.call(boss, "/setting/add_colleague", "colleague_mobile=" + clerk.mobile + "&colleague_name=x");
        final ListView list = openPendingList(openWaiting(openSettings(clerk)));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pvc_btn_cancel).performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 0;
            }
        }));
        assertEquals(1, AppRun.server().store().merchantPeople(clerk.userId).size());
        assertFalse(boss.merchantName.equals(clerk.merchantName));
    }

    // ------------------------------------------------------------------ company information

    /** The company information screen, opened from the company name on the settings page, once it shows the text. */
    private static Activity openCompany(User user, final String shown) throws Exception {
        Activity settings = openSettings(user);
        settings.findViewById(R.id.user_merchant_name_tv).performClick();
        Intent started = AppRun.nextStarted();
        assertEquals(UpdateCorporateInformation.class.getName(), started.getComponent().getClassName());
        final Activity company = AppRun.launch(started);
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                ListView list = (ListView) company.findViewById(R.id.colleague_list);
                for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
                    if (AppRun.withText(list.getAdapter().getView(i, null, list), shown) != null) {
                        return true;
                    }
                }
                return false;
            }
        }));
        return company;
    }

    @Test
    public void companyIsRenamedForAllItsPeople() throws Exception {
        User boss = newUser("Udo");
        User clerk = newUser("Vera");
        hire(boss, clerk);
        final Activity company = openCompany(boss, "Vera");
        assertEquals(boss.merchantName, ((TextView) company.findViewById(R.id.user_company)).getText().toString());

        company.findViewById(R.id.user_colleague_company_name_layout).performClick();
        Intent started = shadowOf(company).getNextStartedActivityForResult().intent;
        assertEquals(CompanyName.class.getName(), started.getComponent().getClassName());
        Activity edit = AppRun.launch(started);
        assertEquals(boss.merchantName, ((TextView) edit.findViewById(R.id.detail_info)).getText().toString());
        ((TextView) edit.findViewById(R.id.detail_info)).setText("新车行");
        AppRun.withText(edit.getWindow().getDecorView(), "完成").performClick();
        assertTrue(edit.isFinishing());
        shadowOf(company).receiveResult(started, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "新车行".contentEquals(((TextView) company.findViewById(R.id.user_company)).getText());
            }
        }));
        assertEquals("新车行", boss.merchantName);
        assertEquals("新车行", clerk.merchantName);
    }

    @Test
    public void colleagueIsRemovedAndTheLastOneQuits() throws Exception {
        User boss = newUser("Frida");
        User clerk = newUser("Gerd");
        User third = newUser("Hanna");
        hire(boss, clerk);
        hire(boss, third);
        final Activity company = openCompany(boss, "Gerd");
        final ListView list = (ListView) company.findViewById(R.id.colleague_list);
        View row = null;
        for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            View each = list.getAdapter().getView(i, null, list);
            if (AppRun.withText(each, "Gerd") != null) {
                row = each;
            }
        }
        row.findViewById(R.id.user_colleague_detele).performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() - list.getFooterViewsCount() == 1;
            }
        }));
        assertEquals(2, AppRun.server().store().merchantPeople(boss.userId).size());
        assertFalse(AppRun.server().store().merchantPeople(boss.userId).contains(clerk.userId));

        Activity settings = openSettings(third);
        settings.findViewById(R.id.fm_item_layout2).performClick();
        final Activity colleagues = AppRun.launch(AppRun.nextStarted());
        colleagues.findViewById(R.id.acl_btn_quitconpany).performClick();
        assertTrue(AppRun.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return colleagues.isFinishing();
            }
        }));
        assertEquals(1, AppRun.server().store().merchantPeople(boss.userId).size());
    }
}
