/*
 * Binds a list of feed items to five row layouts, chosen from each item's action type, and runs
 * the popups and inline comment box attached to those rows. getView picks a layout through
 * getItemViewType and builds a view holder once per inflated row. On every call it then runs the
 * matching bind method, which fills the header, avatar, relative time, car block and the shared
 * praise/share/comment block from the item's detail. Tapping a row's action icon opens a fresh
 * PopupWindow whose entries pass the item to listener classes, and tapping a comment opens that
 * row's input box. lastHolder and inputView remember the row whose input box was opened last, so
 * hideInputBox and getInputView act on it, and listener must be set before any input box opens.
 */
package com.norrevo.csyj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevo.csyj.a.friend.OnFriendActionListener;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.base.BaseListAdapter;
import com.norrevo.csyj.entity.dynamic.DynamicActionInfo;
import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;
import com.norrevo.csyj.entity.dynamic.DynamicCarInfo;
import com.norrevo.csyj.entity.dynamic.DynamicCommentsInfo;
import com.norrevo.csyj.entity.dynamic.DynamicDetailBegBuyInfo;
import com.norrevo.csyj.entity.dynamic.DynamicPraiseInfo;
import com.norrevo.csyj.entity.dynamic.DynamicTransmitInfo;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.DateUtils2;
import com.example.zhihuangtongerqi.R;
import com.netroid.image.NetworkImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.regex.Pattern;

/**
 * T is only the list's type parameter; getView casts each element to DynamicBegBuyInfo and
 * getItemViewType casts it to DynamicActionInfo, so every item must satisfy both casts.
 */
public class DynamicFeedAdapter<T> extends BaseListAdapter<T> {

    // 头像url正则表达式
    String imageUrlRegex = "http://([\\.])*+.+(png|jpg){1}";

    /**
     * Used to build every PopupWindow and to convert dp values to pixels; it is also the default
     * source of listener.
     */
    Context context;
    /**
     * Receives onAction calls when an input box opens. Both input methods call it directly, so it
     * must be non-null before either runs.
     */
    OnFriendActionListener listener; // 点击事件回调
    /**
     * EditText of the input box opened most recently; null until openReplyInput or
     * openCommentInput has run.
     */
    View inputView;
    /**
     * Row whose input box was opened last; hideInputBox acts on this row only.
     */
    DynamicViewHolder lastHolder;

    /**
     * When the hosting context implements OnFriendActionListener it becomes the callback;
     * otherwise listener stays null until setListener is called.
     */
    public DynamicFeedAdapter(Context context) {
        super(context);
        this.context = context;
        if (context instanceof OnFriendActionListener)
            listener = (OnFriendActionListener) context;
    }

    /**
     * 构建“参资”、“求购”、“点赞”holder
     */
    private DynamicViewHolder buildJoinHolder(View item) {
        // Looks up each shared row view once, so binding never searches the tree again. The join,
        // ask-buy and praise layouts, and through buildCarHolder the quote and publish layouts,
        // must all carry these ids, because findViewById yields null for an id a layout lacks.
        DynamicViewHolder dvHolder = new DynamicViewHolder(this);
        dvHolder.avatar = (NetworkImageView) item.findViewById(R.id.join_leftimg);
        dvHolder.nameText = (TextView) item.findViewById(R.id.join_name);
        dvHolder.contentText = (TextView) item.findViewById(R.id.join_company);
        dvHolder.timeText = (TextView) item.findViewById(R.id.join_firendcount);
        dvHolder.carText = (TextView) item.findViewById(R.id.join_content);
        dvHolder.priceText = (TextView) item.findViewById(R.id.join_lasttime);

        dvHolder.commentLayout = (LinearLayout) item.findViewById(R.id.join_comment_layout);
        dvHolder.commentCountText = (TextView) item.findViewById(R.id.comment_prarent_text);
        dvHolder.locationText = (TextView) item.findViewById(R.id.comment_transmit_text);
        dvHolder.praiseCountText = (TextView) item.findViewById(R.id.comment_commentTex);

        dvHolder.praiseIcon = (ImageView) item.findViewById(R.id.bottom_right_img);
        dvHolder.replyLayout = (LinearLayout) item.findViewById(R.id.join_input_layout);
        dvHolder.commentInput = (EditText) item.findViewById(R.id.join_input_edit);
        dvHolder.sendButton = (Button) item.findViewById(R.id.join_input_button);
        dvHolder.commentIcon = (ImageView) item.findViewById(R.id.join_bottomline);

        dvHolder.shareIcon = (ImageView) item.findViewById(R.id.yidu);
        dvHolder.callIcon = (ImageView) item.findViewById(R.id.join_comment_layout_top);
        return dvHolder;
    }

    /**
     * 显示“参资”、“点赞”的弹窗
     */
    void showJoinPopup(DynamicViewHolder model, View anchor, DynamicBegBuyInfo data) {
        // A new PopupWindow is built on every tap and nothing in the adapter keeps a reference to
        // it; the window is handed to the entry listeners instead.
        PopupWindow menu = new PopupWindow(context);
        // Inflating against a throwaway LinearLayout with attachToRoot false makes the root keep
        // its XML width and height as LayoutParams, which the next lines read; with a null parent
        // getLayoutParams would return null.
        ViewGroup content = (ViewGroup) inflater.inflate(R.layout.fragment_dynamic_item_join_pop,
                new LinearLayout(context), false);
        menu.setWidth(content.getLayoutParams().width);
        menu.setHeight(content.getLayoutParams().height);
        menu.setContentView(content);
        menu.setFocusable(true);
        // A focusable window that has a background drawable can be closed by the back key or by a
        // touch outside it; a transparent drawable gives that behaviour without drawing anything.
        menu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // showAsDropDown puts the popup's left edge at carText's left edge plus offsetX, so the
        // popup ends one anchor width short of carText's right edge, beside the tapped icon.
        // Example: carText 600px, popup 300px, anchor 60px gives 240, so the popup spans 240 to
        // 540. Measured widths are valid only after the row has been laid out.
        int offsetX = model.carText.getMeasuredWidth() - content.getLayoutParams().width
                - anchor.getMeasuredWidth();
        menu.showAsDropDown(model.carText, offsetX, 0);
        // Clears any text left in this row's input box before the user picks an entry.
        model.commentInput.setText("");
        // open comment input
        content.getChildAt(0).setOnClickListener(new ReplyPopupListener(this, menu, model, data));
        // Children are matched by position: 0 opens the comment input, 1 praises (action 5). The
        // popup layout must keep this order.
        content.getChildAt(1).setOnClickListener(new PraiseClickListener(this, menu, data));
    }

    /**
     * 绑定“参资”的数据
     */
    private void bindJoinItem(DynamicViewHolder holder, DynamicBegBuyInfo item) {
        // The relationship value picks the badge: direct and bis each get their own drawable and
        // any other value hides the icon. The hide matters because a recycled row may still show
        // the previous item's badge. A null relationship throws here.
        if (item.getRelationship().equals("direct")) {
            holder.shareIcon.setVisibility(View.VISIBLE);
            holder.shareIcon.setBackgroundResource(R.drawable.icon_dynamic_yidu);
        } else if (item.getRelationship().equals("bis")) {
            holder.shareIcon.setVisibility(View.VISIBLE);
            holder.shareIcon.setBackgroundResource(R.drawable.icon_dynamic_erdu);
        } else
            holder.shareIcon.setVisibility(View.GONE);
        holder.nameText.setText(item.getFriend_name());
        // The count is joined to a fixed suffix, so 12 is shown as 12个一度好友.
        holder.timeText.setText(item.getDirect_volume() + "个一度好友");
        holder.contentText.setText(item.getMerchant_name());
        // Parses ctime to epoch millis and lets DateUtils2 format it relative to now. If parsing
        // fails the exception is only printed and priceText keeps its old text, which on a
        // recycled row is the previous item's time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:SS");
        try {
            holder.priceText.setText(DateUtils2.formatRelativeDate(sdf.parse(item.getCtime()).getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (Pattern.matches(imageUrlRegex, item.getHead_portrait_image_url()))
            AppContext.getInstance().getImageLoader()
                    .displayImage(item.getHead_portrait_image_url(), holder.avatar);
        else
            AppContext.getInstance().getImageLoader()
                    .displayImage("drawable://2130838422", holder.avatar);

        // getDetail must be non-null: bindSocialInfo reads its praise, share and comment lists,
        // and its content fills carText.
        DynamicDetailBegBuyInfo detail = item.getDetail();
        bindSocialInfo(holder, item);
        holder.carText.setText(detail.getContent());

        // 如果是自己的动态，不显示操作按钮
        String user_access_token = AppContext.getInstance().getAccessStore().getCurrentUser().getUser_id();
        // The variable holds the current user's id. When the item was posted by that user the
        // action icon is hidden, but its click listener is still set below.
        if (user_access_token.equals(item.getFriend_id())) {
            holder.praiseIcon.setVisibility(View.GONE);
        } else {
            holder.praiseIcon.setVisibility(View.VISIBLE);
        }
        // Listeners are replaced on every bind so that they carry this position's holder and item,
        // not those of the item the row showed before.
        holder.praiseIcon.setOnClickListener(new BegBuyDetailClickListener(this, holder, item));
        holder.avatar.setOnClickListener(new ChatFriendListener(this, item));
    }

    // inner open reply layout
    void openReplyInput(DynamicViewHolder model, DynamicBegBuyInfo data, int position) {
        // 将焦点给EditText
        this.lastHolder = model;
        // Shows the row's reply layout and moves focus into its EditText. setFocusableInTouchMode
        // must come before requestFocus, or the request has no effect while the device is in touch
        // mode.
        model.replyLayout.setVisibility(View.VISIBLE);
        model.commentInput.setFocusable(true);
        model.commentInput.setFocusableInTouchMode(true);
        model.commentInput.requestFocus();
        // 隐藏底部评论图标
        model.commentIcon.setVisibility(View.GONE);
        inputView = model.commentInput; // 设置当前EditText
        // Reports action 4 with the item to the listener; this throws if listener is still null.
        listener.onAction(4, data);
        // position is the index the tapped span was given in bindSocialInfo, so it selects the
        // tapped comment as long as the comment list has not changed since binding.
        DynamicCommentsInfo comment = data.getDetail().getComments().get(position);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Prefills @speaker： in grey and puts the cursor after it. Example: speaker Li gives @Li：,
        // which is 4 characters long, so the selection starts at 4 and the user types after the
        // prefix.
        SpannableString nameSpan = new SpannableString("@" + comment.getSpeaker_friend_name() + "：");
        nameSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#bababa")), 0,
                nameSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(nameSpan);
        model.commentInput.setText(builder);
        model.commentInput.setSelection(nameSpan.length());
        // The send listener receives the holder, the item, the tapped comment and the prefix span
        // that was just inserted.
        model.sendButton.setOnClickListener(new ReplyToCommentListener(this, model, data, comment, nameSpan));
        ((ViewGroup) model.carText.getParent())
                .setOnTouchListener(new TouchFocusListener(this, data));
    }

    // 展示报价弹出框
    void showBegPricePopup(final DynamicPhotoViewHolder model,
                                   final View anchor, DynamicBegBuyInfo data) {
        // Sizing and the offset formula follow showJoinPopup, but this popup drops below
        // photoLayout while the offset is still computed from carText's measured width.
        PopupWindow menu = new PopupWindow(context);
        ViewGroup content = (ViewGroup) inflater.inflate(
                R.layout.fragment_dynamic_item_begprice_pop,
                new LinearLayout(context), false);
        menu.setWidth(content.getLayoutParams().width);
        menu.setHeight(content.getLayoutParams().height);
        menu.setContentView(content);
        menu.setFocusable(true);
        menu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int offsetX = model.carText.getMeasuredWidth() - content.getLayoutParams().width
                - anchor.getMeasuredWidth();
        menu.showAsDropDown(model.photoLayout, offsetX, 0);
        model.commentInput.setText("");

        // Child 0 dials the linkman and reports the call on the enquiry; children 1 and 2 report
        // actions 7 and 8.
        content.getChildAt(0).setOnClickListener(new CallEnquiryListener(this, menu, data));
        content.getChildAt(1).setOnClickListener(new ActionSevenListener(this, menu, data));
        content.getChildAt(2).setOnClickListener(new ActionEightListener(this, menu, data));
    }

    // 绑定报价
    private void bindBegPriceItem(final DynamicPhotoViewHolder model, final DynamicBegBuyInfo data) {
        // Quote rows reuse the join row's header, badge, time and avatar rules, then show the
        // labeled car details in place of the social block, which this method never calls.
        if (data.getRelationship().equals("direct")) {
            model.shareIcon.setVisibility(View.VISIBLE);
            model.shareIcon.setBackgroundResource(R.drawable.icon_dynamic_yidu);
        } else if (data.getRelationship().equals("bis")) {
            model.shareIcon.setVisibility(View.VISIBLE);
            model.shareIcon.setBackgroundResource(R.drawable.icon_dynamic_erdu);
        } else
            model.shareIcon.setVisibility(View.GONE);
        model.nameText.setText(data.getFriend_name());
        model.timeText.setText(data.getDirect_volume() + "个一度好友");
        RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) model.nameText.getLayoutParams();
        // An empty or null merchant name hides the merchant line, and the else branch makes it
        // visible again on recycled rows.
        if (TextUtils.isEmpty(data.getMerchant_name())) {
            model.contentText.setVisibility(View.GONE);
        } else {
            model.contentText.setVisibility(View.VISIBLE);
            model.contentText.setText(data.getMerchant_name());
        }
        model.contentText.setText(data.getMerchant_name());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:SS");
        try {
            model.priceText.setText(DateUtils2.formatRelativeDate(sdf.parse(data.getCtime()).getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (Pattern.matches(imageUrlRegex, data.getHead_portrait_image_url()))
            AppContext.getInstance().getImageLoader()
                    .displayImage(data.getHead_portrait_image_url(), model.avatar);
        else
            AppContext.getInstance().getImageLoader()
                    .displayImage("drawable://2130838422", model.avatar);

        DynamicDetailBegBuyInfo detail = data.getDetail();
        // Fills the labeled car lines inside photoLayout from detail.getCar(), which must be
        // non-null.
        bindCarDetails(model, detail);
        model.carText.setText(detail.getContent());

        String user_access_token = AppContext.getInstance().getAccessStore().getCurrentUser().getUser_id();
        if (user_access_token.equals(data.getFriend_id())) {
            model.praiseIcon.setVisibility(View.GONE);
        } else {
            model.praiseIcon.setVisibility(View.VISIBLE);
        }
        model.praiseIcon.setOnClickListener(new ShowDetailMenuListener(this, model, data));
        model.avatar.setOnClickListener(new OpenChatListener(this, data));
        // A view keeps a single click listener, so this one replaces the listener bindCarDetails
        // set on photoLayout just above; tapping the car block fires the enquiry-details listener.
        model.photoLayout.setOnClickListener(new OpenEnquiryDetailsListener(this, data));
    }


    /**
     * Runs buildJoinHolder for the shared ids, copies all 17 of its views into a
     * DynamicPhotoViewHolder, and then adds the car-block views. The photo holder is what
     * bindBegPriceItem, bindPublishItem, bindCarInfo and bindCarDetails cast the tag to.
     */
    private DynamicPhotoViewHolder buildCarHolder(View item) {
        DynamicViewHolder model = buildJoinHolder(item);
        DynamicPhotoViewHolder photoModel = new DynamicPhotoViewHolder(this);
        photoModel.nameText = model.nameText;
        photoModel.contentText = model.contentText;
        photoModel.carText = model.carText;
        photoModel.timeText = model.timeText;
        photoModel.priceText = model.priceText;
        photoModel.commentLayout = model.commentLayout;
        photoModel.locationText = model.locationText;
        photoModel.commentCountText = model.commentCountText;
        photoModel.praiseCountText = model.praiseCountText;
        photoModel.avatar = model.avatar;
        photoModel.praiseIcon = model.praiseIcon;
        photoModel.replyLayout = model.replyLayout;
        photoModel.shareIcon = model.shareIcon;
        photoModel.commentInput = model.commentInput;
        photoModel.sendButton = model.sendButton;
        photoModel.commentIcon = model.commentIcon;

        // The car-block views are looked up under the same row; bindCarInfo and bindCarDetails
        // write to them, and bindCarDetails searches for its labeled lines under photoLayout.
        photoModel.photoLayout = (RelativeLayout) item.findViewById(R.id.carinfo);
        photoModel.photo = (NetworkImageView) item.findViewById(R.id.carimg);
        photoModel.playIcon = (ImageView) item.findViewById(R.id.car_img_ge);
        photoModel.videoIcon = (ImageView) item.findViewById(R.id.car_img_shou);
        photoModel.titleText = (TextView) item.findViewById(R.id.cartype);
        photoModel.subtitleText = (TextView) item.findViewById(R.id.carprice);
        photoModel.dateText = (TextView) item.findViewById(R.id.cardate);
        photoModel.statusText = (TextView) item.findViewById(R.id.car_location);
        // callIcon must be copied because bindSocialInfo toggles it on publish rows, which use
        // this holder.
        photoModel.callIcon = model.callIcon;
        return photoModel;
    }

    // 求购弹出框
    private void showAskBuyPopup(final DynamicViewHolder model,
                                 final View anchor, DynamicBegBuyInfo data) {
        // Unlike the join popup, entries here are found by id, so their order in the popup layout
        // does not matter.
        PopupWindow menu = new PopupWindow(context);
        View content = inflater.inflate(R.layout.fragment_dynamic_item_askbuy_pop,
                new LinearLayout(context), false);
        menu.setWidth(content.getLayoutParams().width);
        menu.setHeight(content.getLayoutParams().height);
        menu.setContentView(content);
        menu.setFocusable(true);
        menu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int offsetX = model.carText.getMeasuredWidth() - content.getLayoutParams().width
                - anchor.getMeasuredWidth();
        // Ask-buy rows use the plain holder, which has no photoLayout, so the carinfo anchor is
        // found through carText's parent.
        menu.showAsDropDown(((ViewGroup) model.carText.getParent()).findViewById(R.id.carinfo), offsetX, 0);
        model.commentInput.setText("");

        LinearLayout linker = (LinearLayout) content.findViewById(R.id.pop_call_phone);
        // Unlike the other two entries, the call entry leaves the popup open; it dials and reports
        // the call on the demand.
        linker.setOnClickListener(new CallLinkmanListener(this, data));
        LinearLayout transmit = (LinearLayout) content.findViewById(R.id.pop_transmit_layout);
        transmit.setOnClickListener(new ActionOneListener(this, data, menu));
        LinearLayout chat = (LinearLayout) content.findViewById(R.id.pop_chat_layout);
        chat.setOnClickListener(new ActionSixListener(this, menu, data));
    }

    /**
     * Opens the ask-buy popup only while the row's commentLayout is GONE. bindSocialInfo leaves it
     * GONE only when the item has no praises, shares or comments, so on rows that have any of
     * these the tap does nothing.
     */
    class HolderMoreListener implements OnClickListener {
        DynamicViewHolder model;
        DynamicBegBuyInfo data;

        public HolderMoreListener(DynamicViewHolder model, DynamicBegBuyInfo data) {
            this.model = model;
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            if (model.commentLayout.getVisibility() == View.GONE)
                showAskBuyPopup(model, v, data);
        }
    }

    /**
     * Ask-buy rows use the plain holder, so each bind looks up the car-requirement lines under
     * shareIcon's parent; the ask-buy layout must keep those ids below that same parent.
     */
    private void bindAskBuyItem(DynamicViewHolder model, DynamicBegBuyInfo data) {
        if (data.getRelationship().equals("direct")) {
            model.shareIcon.setVisibility(View.VISIBLE);
            model.shareIcon.setBackgroundResource(R.drawable.icon_dynamic_yidu);
        } else if (data.getRelationship().equals("bis")) {
            model.shareIcon.setVisibility(View.VISIBLE);
            model.shareIcon.setBackgroundResource(R.drawable.icon_dynamic_erdu);
        } else
            model.shareIcon.setVisibility(View.GONE);
        model.nameText.setText(data.getFriend_name());
        model.timeText.setText(data.getDirect_volume() + "个一度好友");
        model.contentText.setText(data.getMerchant_name());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:SS");
        try {
            model.priceText.setText(DateUtils2.formatRelativeDate(sdf.parse(data.getCtime()).getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (Pattern.matches(imageUrlRegex, data.getHead_portrait_image_url()))
            AppContext.getInstance().getImageLoader()
                    .displayImage(data.getHead_portrait_image_url(), model.avatar);
        else
            AppContext.getInstance().getImageLoader()
                    .displayImage("drawable://2130838422", model.avatar);

        DynamicDetailBegBuyInfo detail = data.getDetail();
        bindSocialInfo(model, data);
        model.carText.setText(detail.getContent());

        // 如果是自己的动态，不显示操作按钮
        String user_access_token = AppContext.getInstance().getAccessStore().getCurrentUser().getUser_id();
        if (user_access_token.equals(data.getFriend_id())) {
            model.praiseIcon.setVisibility(View.GONE);
        } else {
            model.praiseIcon.setVisibility(View.VISIBLE);
        }
        model.praiseIcon.setOnClickListener(new HolderMoreListener(model, data));
        model.avatar.setOnClickListener(new ContactFriendListener(this, data));

        // Each labeled line below is built from detail.getCar(). The price, licence year and
        // mileage conversions each sit in their own try block, so a null or short value only
        // leaves that line with its previous text.
        DynamicCarInfo car_info = data.getDetail().getCar();
        // 车型
        String title = TextUtils.isEmpty(car_info.getSeries_name()) ? "车        型：" + car_info.getBrand()
                : "车        型：" + car_info.getSeries_name();
        ((TextView) ((ViewGroup) model.shareIcon.getParent()).findViewById(R.id.carprice))
                .setText(title);
        // 排放
        String emissionStandard = "排        放：" + car_info.getEmission_standard();
        ((TextView) ((ViewGroup) model.shareIcon.getParent()).findViewById(R.id.cardate))
                .setText(emissionStandard);
        // 排量
        String displacement = "排        量：" + car_info.getEmissions();
        ((TextView) ((ViewGroup) model.shareIcon.getParent()).findViewById(R.id.car_location))
                .setText(displacement);
        // 价格范围
        try {
            // Only the minimum loses its 万, so a minimum of 5万 and a maximum of 10万 read 5-10万,
            // with the unit shown once. A minimum shorter than two characters is kept as it is.
            String minPrice = car_info.getMin_price();
            String maxPrice = car_info.getMax_price();
            if (!TextUtils.isEmpty(minPrice) && minPrice.length() >= 2)
                minPrice = minPrice.replaceAll("万", "");
            minPrice += "-" + car_info.getMax_price();
            ((TextView) ((ViewGroup) model.shareIcon.getParent()).findViewById(R.id.carmileage))
                    .setText("价格范围：" + minPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 上牌时间
        try {
            // infinite means no limit and is shown as 不限; any other year loses its first two
            // characters. For example 2012 with infinite reads 上牌时间：12-不限. A null year throws and
            // is caught, leaving the line unchanged.
            String minBoardTime = car_info.getMin_licence_year().equals("infinite") ? "不限"
                    : car_info.getMin_licence_year();
            String maxBoardTime = car_info.getMax_licence_year().equals("infinite") ? "不限"
                    : car_info.getMax_licence_year();
            minBoardTime = minBoardTime.equals("不限") ? minBoardTime : minBoardTime
                    .substring(2);
            maxBoardTime = maxBoardTime.equals("不限") ? maxBoardTime : maxBoardTime
                    .substring(2);
            ((TextView) ((ViewGroup) model.shareIcon.getParent())
                    .findViewById(R.id.fdia_text_boardlot_time))
                    .setText("上牌时间：" + minBoardTime + "-" + maxBoardTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 车辆里程
        try {
            String minMile = car_info.getMin_mileage().equals("infinite") ? "不限"
                    : car_info.getMin_mileage();
            String maxMile = car_info.getMax_mileage().equals("infinite") ? "不限"
                    : car_info.getMax_mileage();
            String mile = "里程范围：" + minMile + "-" + maxMile;
            // With no lower limit only the maximum is shown, so infinite with 10万公里 reads
            // 里程范围：10万公里. Otherwise 万公里 is stripped from the minimum, so 3万公里 to 10万公里 reads
            // 3-10万公里.
            mile = minMile.equals("不限") ? "里程范围：" + maxMile
                    : "里程范围："
                    + minMile.replaceAll("万公里", "") + "-"
                    + maxMile;
            ((TextView) ((ViewGroup) model.shareIcon.getParent())
                    .findViewById(R.id.fdia_text_mileage)).setText(mile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 信息发布地区
        String city = "信息发布地区：" + car_info.getCity();
        ((TextView) ((ViewGroup) model.shareIcon.getParent())
                .findViewById(R.id.fdia_text_core_address)).setText(city);
        ((View) model.shareIcon.getParent()).findViewById(R.id.carinfo)
                .setOnClickListener(new OpenPurchaseDetailsListener(this, data));
    }

    // 发布弹窗
    void showPublishPopup(final DynamicPhotoViewHolder model,
                                  View anchor, DynamicBegBuyInfo data) {
        // The offset here uses photoLayout's laid-out width rather than carText's measured width,
        // because the popup drops below photoLayout. Example: photoLayout 640px, popup 280px,
        // anchor 60px gives 300.
        PopupWindow menu = new PopupWindow(context);
        View content = inflater.inflate(R.layout.fragment_dynamic_item_publish_pop,
                new LinearLayout(context), false);
        menu.setWidth(content.getLayoutParams().width);
        menu.setHeight(content.getLayoutParams().height);
        menu.setContentView(content);
        menu.setFocusable(true);
        menu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int offsetX = model.photoLayout.getWidth() - content.getLayoutParams().width
                - anchor.getMeasuredWidth();
        menu.showAsDropDown(model.photoLayout, offsetX, 0);
        model.commentInput.setText("");

        // All four entries are found by id, and each listener receives the item, plus the window
        // where it is passed.
        LinearLayout comment = (LinearLayout) content
                .findViewById(R.id.publish_pop_comment_layout);
        comment.setOnClickListener(new ReplyDetailPopupListener(this, menu, model, data));

        LinearLayout transmit = (LinearLayout) content
                .findViewById(R.id.publish_pop_transmit_layout);
        transmit.setOnClickListener(new ActionTwoListener(this, data));

        LinearLayout praise = (LinearLayout) content.findViewById(R.id.publish_pop_praise_layout);
        praise.setOnClickListener(new PraiseCheckListener(this, menu, data));

        LinearLayout chat = (LinearLayout) content.findViewById(R.id.publish_pop_chat_layout);
        chat.setOnClickListener(new ActionNineListener(this, menu, data));
    }

    /**
     * 绑定发布信息
     */
    private void bindPublishItem(DynamicPhotoViewHolder model, DynamicBegBuyInfo item) {
        // Publish rows serve action types 4 and 6, because getItemViewType maps 6 onto 4's layout;
        // only the type icon tells the two apart. Any other type would leave the icon as the
        // recycled row had it.
        if (item.getRelationship().equals("direct")) {
            model.shareIcon.setVisibility(View.VISIBLE);
            model.shareIcon.setBackgroundResource(R.drawable.icon_dynamic_yidu);
        } else if (item.getRelationship().equals("bis")) {
            model.shareIcon.setVisibility(View.VISIBLE);
            model.shareIcon.setBackgroundResource(R.drawable.icon_dynamic_erdu);
        } else
            model.shareIcon.setVisibility(View.GONE);
        // 按动态类型设置图标
        if (item.getAction_type().equals("4"))
            ((ViewGroup) model.nameText.getParent())
                    .findViewById(R.id.fdip_img_showicon).setBackgroundResource(R.drawable.fabu);
        else if (item.getAction_type().equals("6"))
            ((ViewGroup) model.nameText.getParent())
                    .findViewById(R.id.fdip_img_showicon).setBackgroundResource(R.drawable.icon_dynamic_transmitbuy);
        model.nameText.setText(item.getFriend_name());
        model.timeText.setText(item.getDirect_volume() + "个一度好友");
        RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) model.nameText.getLayoutParams();
        if (TextUtils.isEmpty(item.getMerchant_name())) {
            model.contentText.setVisibility(View.GONE);
        } else {
            model.contentText.setVisibility(View.VISIBLE);
            model.contentText.setText(item.getMerchant_name());
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:SS");
        try {
            model.priceText.setText(DateUtils2.formatRelativeDate(sdf.parse(item.getCtime()).getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (Pattern.matches(imageUrlRegex, item.getHead_portrait_image_url()))
            AppContext.getInstance().getImageLoader()
                    .displayImage(item.getHead_portrait_image_url(), model.avatar);
        else
            AppContext.getInstance().getImageLoader()
                    .displayImage("drawable://2130838422", model.avatar);

        DynamicDetailBegBuyInfo detail = item.getDetail();

        // Publish rows show both the social block and the car summary; the photo holder is passed
        // where a DynamicViewHolder is expected.
        bindSocialInfo(model, item);

        bindCarInfo(model, detail);
        // An empty content hides carText instead of leaving a blank line, and the else branch
        // shows it again on recycled rows.
        if (TextUtils.isEmpty(detail.getContent())) {
            model.carText.setVisibility(View.GONE);
        } else {
            model.carText.setText(detail.getContent());
            model.carText.setVisibility(View.VISIBLE);
        }

        String user_access_token = AppContext.getInstance().getAccessStore().getCurrentUser().getUser_id();
        if (user_access_token.equals(item.getFriend_id()))
            model.praiseIcon.setVisibility(View.GONE);
        else
            model.praiseIcon.setVisibility(View.VISIBLE);
        model.praiseIcon.setOnClickListener(new ToggleDetailListener(this, model, item));
        // AppUtils.expandTouchArea is given 0, 0 and 100dp converted to pixels for this context
        // twice, applied to the avatar.
        AppUtils.expandTouchArea(model.avatar, 0, 0, AppUtils.dpToPx(context, 100.0F),
                AppUtils.dpToPx(context, 100.0F));
        model.avatar.setOnClickListener(new BegBuyFriendClickListener(this, item));
    }

    // 绑定车源信息
    private void bindCarInfo(final DynamicPhotoViewHolder model, DynamicDetailBegBuyInfo detail) {
        DynamicCarInfo data = detail.getCar();
        if (TextUtils.isEmpty(data.getTitle_img_url())) {
            AppContext.getInstance().getImageLoader()
                    .displayImage("drawable://2130838138", model.photo);
        } else {

            AppContext.getInstance().getImageLoader().displayImage(data.getTitle_img_url(), model.photo);
        }
        model.titleText.setText(data.getTitle());
        model.subtitleText.setText(data.getPrice());
        model.statusText.setText(data.getCity());
        if (data.getIs_first().equals("0")) {
            model.videoIcon.setVisibility(View.GONE);
        } else {
            model.videoIcon.setVisibility(View.GONE);
        }
        if (data.getPublisher_type().equals("3")) {
        }
        // The licence date and the relative time derived from T2 are set in one try block. If T2
        // is null or fails to parse, the licence date is already shown but fdip_text_time keeps
        // its old text.
        try {
            model.dateText.setVisibility(View.VISIBLE);
            model.dateText.setText(data.getLicense_date());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:SS");
            String startDate = DateUtils2.formatRelativeDate(sdf.parse(data.getT2()).getTime());
            ((TextView) ((ViewGroup) model.dateText.getParent())
                    .findViewById(R.id.fdip_text_time)).setText(startDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.playIcon.setVisibility(View.GONE);

        // The click listener receives the whole detail, not only the car.
        model.photoLayout.setOnClickListener(new BegBuyCarClickListener(this, detail));
    }

    /**
     * 绑定车详情信息
     */
    private void bindCarDetails(DynamicPhotoViewHolder model, DynamicDetailBegBuyInfo item) {
        // Writes each labeled line into views found under photoLayout; values are joined to their
        // labels as given, with no infinite-to-不限 mapping as in the ask-buy block.
        final DynamicCarInfo data = item.getCar();
        // 车型
        String title = TextUtils.isEmpty(data.getSeries_name()) ? "车        型：" + data.getBrand()
                : "车        型：" + data.getSeries_name();
        ((TextView) model.photoLayout.findViewById(R.id.carprice))
                .setText(title);
        // 排放
        String emissionStandard = "排        放：" + data.getEmission_standard();
        ((TextView) model.photoLayout.findViewById(R.id.cardate))
                .setText(emissionStandard);
        // 排量
        String displacement = "排        量：" + data.getEmissions();
        ((TextView) model.photoLayout.findViewById(R.id.car_location))
                .setText(displacement);
        // 颜色
        String color = "车身颜色：" + data.getColor();
        ((TextView) model.photoLayout.findViewById(R.id.carmileage))
                .setText(color);

        // 上牌时间
        String boardTime = data.getLicence_date();
        // Drops the first two characters of a licence date longer than two, so 2016-05 reads
        // 16-05; empty or shorter values are kept as they are.
        if (!TextUtils.isEmpty(boardTime) && boardTime.length() > 2)
            boardTime = boardTime.substring(2);
        boardTime = "上牌时间：" + boardTime;
        ((TextView) model.photoLayout.findViewById(R.id.fdia_text_boardlot_time))
                .setText(boardTime);
        // 里程
        String mileage = "行驶里程：" + data.getMileage();
        ((TextView) model.photoLayout.findViewById(R.id.fdia_text_mileage))
                .setText(mileage);
        // 车牌归属
        String address = "车牌归属地：" + data.getLicence_addr();
        ((TextView) model.photoLayout.findViewById(R.id.fdia_text_core_address))
                .setText(address);
        // The picture marker is shown only when the car has a title URL, and it is set both ways
        // so that recycled rows are reset.
        if (TextUtils.isEmpty(data.getCar_title_url())) {
            model.photoLayout.findViewById(R.id.fdib_img_ispic).setVisibility(View.GONE);
        } else {
            model.photoLayout.findViewById(R.id.fdib_img_ispic).setVisibility(View.VISIBLE);
        }

        // The listener receives both the car and its parent detail.
        model.photoLayout.setOnClickListener(new ShareCarClickListener(this, data, item));
    }

    /**
     * 绑定点赞
     */
    private void bindPraiseItem(DynamicViewHolder holder, DynamicBegBuyInfo item) {
        // Praise rows bind header, avatar and content only. This method never touches the social
        // block, so commentLayout keeps its inflated visibility, which is the state
        // PraiseMoreListener tests.
        if (item.getRelationship().equals("direct")) {
            holder.shareIcon.setVisibility(View.VISIBLE);
            holder.shareIcon.setBackgroundResource(R.drawable.icon_dynamic_yidu);
        } else if (item.getRelationship().equals("bis")) {
            holder.shareIcon.setVisibility(View.VISIBLE);
            holder.shareIcon.setBackgroundResource(R.drawable.icon_dynamic_erdu);
        } else
            holder.shareIcon.setVisibility(View.GONE);
        holder.nameText.setText(item.getFriend_name());
        holder.timeText.setText(item.getDirect_volume() + "个一度好友");
        holder.contentText.setText(item.getMerchant_name());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:SS");
        try {
            holder.priceText.setText(DateUtils2.formatRelativeDate(sdf.parse(item.getCtime()).getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (Pattern.matches(imageUrlRegex, item.getHead_portrait_image_url()))
            AppContext.getInstance().getImageLoader()
                    .displayImage(item.getHead_portrait_image_url(), holder.avatar);
        else
            AppContext.getInstance().getImageLoader()
                    .displayImage("drawable://2130838422", holder.avatar);

        DynamicDetailBegBuyInfo detail = item.getDetail();
        holder.carText.setText(detail.getContent());
        holder.praiseIcon.setVisibility(View.GONE);

        String user_access_token = AppContext.getInstance().getAccessStore().getCurrentUser().getUser_id();
        if (user_access_token.equals(item.getFriend_id()))
            holder.praiseIcon.setVisibility(View.GONE);
        else
            holder.praiseIcon.setVisibility(View.VISIBLE);
        holder.praiseIcon.setOnClickListener(new PraiseMoreListener(holder, item));
        holder.avatar.setOnClickListener(new BegBuyAvatarClickListener(this, item));
    }

    /**
     * From a praise row, opens the join popup only while commentLayout is GONE, and passes the
     * tapped icon so the popup's offset can account for the icon's width.
     */
    class PraiseMoreListener implements OnClickListener {
        DynamicViewHolder holder;
        DynamicBegBuyInfo item;

        public PraiseMoreListener(DynamicViewHolder holder, DynamicBegBuyInfo item) {
            this.holder = holder;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if (holder.commentLayout.getVisibility() == View.GONE)
                showJoinPopup(holder, v, item);

        }
    }

    /**
     * 绑定底部社交信息
     */
    private void bindSocialInfo(final DynamicViewHolder model, final DynamicBegBuyInfo data) {
        // Starts by hiding the whole block, callIcon and each child row, because a recycled row
        // still shows the previous item's lines. Each part below is shown again only when its list
        // is non-null and non-empty.
        model.commentLayout.setVisibility(View.GONE);
        model.callIcon.setVisibility(View.GONE);

        // hide tips
        model.commentLayout.getChildAt(0).setVisibility(View.GONE);
        // Children are addressed by position: 0 holds praise names, 1 share names, 2 the line
        // placed before comments, 3 the comments. The layout must keep this order.
        model.commentLayout.getChildAt(1).setVisibility(View.GONE);
        model.commentLayout.getChildAt(2).setVisibility(View.GONE);
        model.commentLayout.getChildAt(3).setVisibility(View.GONE);
        List<DynamicPraiseInfo> praise = data.getDetail().getPraise_friends();
        List<DynamicTransmitInfo> transmit = data.getDetail().getShare_friend();
        List<DynamicCommentsInfo> comment = data.getDetail().getComments();
        if (praise != null && praise.size() != 0) {
            model.callIcon.setVisibility(View.VISIBLE);
            model.commentLayout.setVisibility(View.VISIBLE);
            // set praise
            model.commentLayout.getChildAt(0).setVisibility(View.VISIBLE);
            // Names are joined with a full-width comma and no trailing separator, so A, B and C
            // become A，B，C. The result goes into commentCountText.
            String prarentFriend = "";
            for (int i = 0; i < praise.size(); i++) {
                if (i == 0)
                    prarentFriend += praise.get(i).getFriend_name();
                else
                    prarentFriend += "，" + praise.get(i).getFriend_name();
            }
            model.commentCountText.setText(prarentFriend);
        }
        if (transmit != null && transmit.size() != 0) {
            model.callIcon.setVisibility(View.VISIBLE);
            model.commentLayout.setVisibility(View.VISIBLE);
            // set transmit
            model.commentLayout.getChildAt(1).setVisibility(View.VISIBLE);
            String transmitFriend = "";
            for (int i = 0; i < transmit.size(); i++) {
                if (i == 0)
                    transmitFriend += transmit.get(i).getFriend_name();
                else
                    transmitFriend += "，" + transmit.get(i).getFriend_name();
            }
            model.locationText.setText(transmitFriend);
        }
        // Child 2 is shown only when the comments follow a visible praise or share line; with
        // comments alone it stays hidden.
        if (comment != null && comment.size() != 0) {
            // first set last join view
            if (praise != null && praise.size() != 0)
                model.commentLayout.getChildAt(2).setVisibility(View.VISIBLE);
            else if (transmit != null && transmit.size() != 0)
                model.commentLayout.getChildAt(2).setVisibility(View.VISIBLE);
            model.callIcon.setVisibility(View.VISIBLE);
            model.commentLayout.setVisibility(View.VISIBLE);
            model.commentLayout.getChildAt(3).setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String flatComment = "";
            for (int i = 0; i < comment.size(); i++) {
                DynamicCommentsInfo one = comment.get(i);
                // Every comment except the last ends with a newline, so the joined text has no
                // empty line at the end.
                String posfix = i == comment.size() - 1 ? "" : "\n";
                SpannableString oneComment;
                // A to_friend_id of 0 or -1 marks a plain comment, shown as speaker：text; any
                // other id is a reply, shown as speaker回复target：text. For speaker Li and target
                // Wang the colour spans cover 0 to 2 and 4 to 8, the +2 skipping the two
                // characters 回复.
                if (one.getTo_friend_id().equals("0") || one.getTo_friend_id().equals("-1")) {
                    flatComment = one.getSpeaker_friend_name() + "：" + one.getContent()
                            + posfix;
                    oneComment = new SpannableString(flatComment);
                    oneComment.setSpan(new ForegroundColorSpan(Color.parseColor("#4a6396")), 0,
                            one.getSpeaker_friend_name().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    flatComment = one.getSpeaker_friend_name() + "回复" + one.getTo_friend_name() + "："
                            + one.getContent() + posfix;
                    oneComment = new SpannableString(flatComment);
                    oneComment.setSpan(new ForegroundColorSpan(Color.parseColor("#4a6396")), 0,
                            one.getSpeaker_friend_name().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    oneComment.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#4a6396")),
                            one.getSpeaker_friend_name().length() + 2,
                            one.getSpeaker_friend_name().length()
                                    + one.getTo_friend_name().length() + 2,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // A clickable span over the whole comment opens the reply box for comment i. The
                // index is passed twice: once to drive the colour cycle and once as the list
                // position.
                oneComment.setSpan(new ExpandCommentListener(i, model, data, i), 0,
                        oneComment.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(oneComment);
            }
            // LinkMovementMethod routes touches on the TextView to its ClickableSpans; without it
            // the comment spans would not receive clicks.
            model.praiseCountText.setMovementMethod(LinkMovementMethod.getInstance());
            model.praiseCountText.setText(builder);
        }
    }

    /**
     * Clickable span over one comment: a tap opens the reply box aimed at that comment, and
     * drawing picks one of three colours from the comment's index.
     */
    class ExpandCommentListener extends ClickableSpan {
        int position;
        DynamicViewHolder model;
        DynamicBegBuyInfo data;
        int which;

        public ExpandCommentListener(int which, DynamicViewHolder model, DynamicBegBuyInfo data, int position) {
            // which is stored one-based, so comment 0 gives 1, comment 1 gives 2 and comment 2
            // gives 3, which falls into the third colour branch.
            this.which = which + 1;
            this.model = model;
            this.data = data;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            openReplyInput(model, data, position);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The base call applies the link colour and an underline, and the colour set
            // afterwards overrides the link colour. Colours cycle every three comments, so indices
            // 0, 3 and 6 share the first colour.
            super.updateDrawState(ds);
            if (which % 3 == 1) {
                ds.setColor(Color.parseColor("#ff7f45"));
            } else if (which % 3 == 2) {
                ds.setColor(Color.parseColor("#6eddff"));
            } else {
                ds.setColor(Color.parseColor("#64d2b0"));
            }
        }
    }

    // 打开评论控件
    final void openCommentInput(DynamicViewHolder model, DynamicBegBuyInfo data) {
        // 将焦点给EditText
        this.lastHolder = model;
        // Opens the row's input box for a new top-level comment: no prefix is inserted,
        // commentIcon is left as it is, and the send button is wired for a plain comment. It
        // shares lastHolder and inputView with openReplyInput.
        model.replyLayout.setVisibility(View.VISIBLE);
        model.commentInput.setFocusable(true);
        model.commentInput.setFocusableInTouchMode(true);
        model.commentInput.requestFocus();

        inputView = model.commentInput; // 设置当前EditText
        listener.onAction(4, data);
        model.sendButton.setOnClickListener(new SendCommentListener(this, model, data));
        ((ViewGroup) model.carText.getParent())
                .setOnTouchListener(new TouchOpenEditListener(this, data));
    }

    /**
     * Returns the EditText opened last, or null if no input box has been opened yet.
     */
    public View getInputView() {
        return inputView;
    }

    /**
     * Replaces the callback the constructor may have taken from the context.
     */
    public void setListener(OnFriendActionListener listener) {
        this.listener = listener;
    }

    /**
     * Adds to the end of the base list one by one; no change notification is sent here, so the
     * caller must refresh the list view. A null list throws.
     */
    public void appendItems(List<T> items) {
        for (T item : items) {
            this.items.add(item);
        }
    }

    /**
     * Closes the input box only if the remembered row still has it open, and shows the comment
     * icon again that openReplyInput hides. With a null lastHolder no box has been opened and
     * nothing happens.
     */
    public void hideInputBox() {
        if (lastHolder != null) {
            if (lastHolder.replyLayout.getVisibility() == View.VISIBLE) {
                lastHolder.replyLayout.setVisibility(View.GONE);
                lastHolder.commentIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Collapses action types onto five layouts: 12 shares 2's layout and 6 shares 4's, then
        // subtracting 1 gives 0 to 4. For example 12 becomes 2 and then 1, the ask-buy layout. A
        // type outside 1 to 5 gives an index beyond getViewTypeCount, and a non-numeric one makes
        // parseInt throw.
        String feedType = ((DynamicActionInfo) items.get(position)).getAction_type();
        // 12与2共用求购布局
        if (feedType.equals("12"))
            feedType = "2";
            // 6与4共用发布布局
        else if ((feedType.equals("6")))
            feedType = "4";
        return Integer.parseInt(feedType) - 1;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the five cases handled in getView. ListView keeps recycled views per type, so
        // a convertView always comes from the same layout as the new item.
        return 5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.d("sj", "getview");
        // The item must be a DynamicBegBuyInfo; every bind method reads its detail.
        DynamicBegBuyInfo data = (DynamicBegBuyInfo) items.get(position);
        int feedType = getItemViewType(position);
        // A row is inflated and given its holder only when no recycled view of this type is
        // offered, and the holder is stored in the view's tag.
        if (convertView == null) {
            switch (feedType) {
                // Types 0, 1 and 4 get the plain holder and types 2 and 3 get the photo holder;
                // the bind calls below cast the tag back to the same class.
                case 0:
                    convertView = inflater.inflate(R.layout.fragment_dynamic_item_join, parent,
                            false);
                    convertView.setTag(buildJoinHolder(convertView));
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.fragment_dynamic_item_askbuy, parent,
                            false);
                    convertView.setTag(buildJoinHolder(convertView));
                    break;
                case 2:
                    convertView = inflater.inflate(R.layout.fragment_dynamic_item_begprice, parent,
                            false);
                    convertView.setTag(buildCarHolder(convertView));
                    break;
                case 3:
                    convertView = inflater.inflate(R.layout.fragment_dynamic_item_publish, parent,
                            false);
                    convertView.setTag(buildCarHolder(convertView));
                    break;
                case 4:
                    convertView = inflater.inflate(R.layout.fragment_dynamic_item_praise, parent,
                            false);
                    convertView.setTag(buildJoinHolder(convertView));
                    break;
            }
        } else {
            switch (feedType) {
                case 0:
                    DynamicViewHolder model = (DynamicViewHolder) convertView.getTag();
                    break;
                case 1:
                    DynamicViewHolder model1 = (DynamicViewHolder) convertView.getTag();
                    break;
                case 2:
                    DynamicPhotoViewHolder model2 = (DynamicPhotoViewHolder) convertView.getTag();
                    break;
                case 3:
                    DynamicPhotoViewHolder model3 = (DynamicPhotoViewHolder) convertView.getTag();
                    break;
                case 4:
                    DynamicViewHolder model4 = (DynamicViewHolder) convertView.getTag();
                    break;
            }
        }
        // Binding runs for new and recycled rows alike, so each bind method has to reset every
        // view it may have changed for an earlier item.
        switch (feedType) {
            case 0:
                bindJoinItem((DynamicViewHolder) convertView.getTag(), data);
                break;
            case 1:
                bindAskBuyItem((DynamicViewHolder) convertView.getTag(), data);
                break;
            case 2:
                bindBegPriceItem((DynamicPhotoViewHolder) convertView.getTag(), data);
                break;
            case 3:
                bindPublishItem((DynamicPhotoViewHolder) convertView.getTag(), data);
                break;
            case 4:
                bindPraiseItem((DynamicViewHolder) convertView.getTag(), data);
                break;
        }
        return convertView;
    }

}
