/*
 * Binds chat messages to list rows and manages voice clip playback. getView picks a left or right
 * layout by sender, then fills the content block chosen by the message's content type: car
 * listing, enquiry, text, voice, picture or purchase request, decoding JSON data with Gson where
 * needed. Playback goes through one MediaPlayer held by the adapter. Each start or stop flips the
 * clip's playing flag and calls notifyDataSetChanged, so rebinding starts or stops the row's frame
 * animation. Missing audio files are fetched through the app's downloader with an
 * AudioDownloadListener, and the row listeners in this package call back into the adapter.
 */
package com.norrevo.csyj.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrevo.csyj.base.AccessStore;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.entity.CarItemEntity;
import com.norrevo.csyj.entity.attachment.ExAudio;
import com.norrevo.csyj.entity.attachment.ExMedia;
import com.norrevo.csyj.entity.chat.AskBuyItem;
import com.norrevo.csyj.entity.chat.Enquiry;
import com.norrevo.csyj.entity.chat.Message;
import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;
import com.norrevo.csyj.entity.dynamic.DynamicCarInfo;
import com.norrevo.csyj.entity.dynamic.DynamicDetailBegBuyInfo;
import com.norrevo.csyj.util.StoragePath;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.DateUtils2;
import com.norrevo.csyj.util2.EmotionData;
import com.norrevo.csyj.util2.LogUtil;
import com.norrevo.csyj.util2.MediaUtil;
import com.norrevo.csyj.util2.RichTextHelper;
import com.norrevo.csyj.util2.StringUtils;
import com.example.zhihuangtongerqi.R;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

public class ChatMessageAdapter extends ArrayAdapter<Message> {

    /**
     * The single active player; null until startAudio runs and again after stopAudio or
     * stopPlaying releases it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Row index of the clip being played; -1 until startAudio first assigns it, and startAudio
     * stops an earlier player only once it differs from -1.
     */
    private int playingPosition = -1;
    /**
     * startAudio copies this into playingPosition, and the playing clip's audio flag is cleared
     * when the next clip starts. It must hold the clicked row's index before playback begins.
     */
    int currentPosition = 0;
    Context context;
    private RichTextHelper imageLoader;
    /**
     * Shared with AudioDownloadListener and ImageLoadListener, which each put a new drawable here
     * before starting it and stop whatever this field holds.
     */
    AnimationDrawable loadingAnimation;
    /**
     * The clip whose playing flag is cleared when another clip starts or when stopPlaying runs.
     */
    ExAudio playingAudio;
    /**
     * Holds the object the downloader returned for the latest audio download; each new download
     * overwrites it.
     */
    private com.netroid.d.f downloadRequest;

    public ChatMessageAdapter(Context context, int id) {
        super(context, id);
        this.context = context;
        // Builds the renderer used for text messages from the emotion keys and values, with two
        // sizes of 30 dp converted to pixels.
        imageLoader = new RichTextHelper(context, EmotionData.getKeys(), EmotionData.getValues(),
                AppUtils.dpToPx(this.getContext(), 30f), AppUtils.dpToPx(this.getContext(), 30f));
    }

    /**
     * 绑定求购消息数据
     */
    private void bindBegBuyView(MessageViewHolder holder, DynamicBegBuyInfo begBuyInfo) {
        // 求购的标题
        TextView ialc_text_title = (TextView) holder.rootLayout.findViewById(R.id.ialc_text_title);
        // 车型
        TextView carprice = (TextView) holder.rootLayout.findViewById(R.id.carprice);
        // 排放标准
        TextView cardate = (TextView) holder.rootLayout.findViewById(R.id.cardate);
        // 上牌时间
        TextView fdia_text_boardlot_time = (TextView) holder.rootLayout.findViewById(R.id.fdia_text_boardlot_time);
        // 信息发布地区
        TextView fdia_text_core_address = (TextView) holder.rootLayout.findViewById(R.id.fdia_text_core_address);
        // 排量
        TextView car_location = (TextView) holder.rootLayout.findViewById(R.id.car_location);
        // 价格范围
        TextView carmileage = (TextView) holder.rootLayout.findViewById(R.id.carmileage);
        // 里程范围
        TextView fdia_text_mileage = (TextView) holder.rootLayout.findViewById(R.id.fdia_text_mileage);

        // getView creates both the detail and its car before calling this method and fills the car
        // from an AskBuyItem.
        DynamicCarInfo car = begBuyInfo.getDetail().getCar();

        // 标题(求购信息详情描述)
        ialc_text_title.setText(begBuyInfo.getDetail().getContent());
        // 车型
        carprice.setText("车        型：" + car.getSeries_name());
        // 排放标准
        cardate.setText("排        放："
                + car.getEmission_standard());
        // 排量
        car_location.setText("排        量：" + car.getEmissions());
        // 价格范围
        try {
            // Strips the 万 unit from the minimum only, so the unit appears once; for example, 10万
            // and 20万 give 价格范围：10-20万. A null price throws inside the try, and this call leaves
            // the text as it was.
            carmileage.setText("价格范围：" + car.getMin_price().replaceAll("万", "")
                    + "-" + car.getMax_price());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 上牌时间范围
        try {
            String minLicenceYear = car.getMin_licence_year();
            // The literal infinite marks an open bound and is shown as 不限; a null year throws here
            // and is caught below.
            if (car.getMin_licence_year().equals("infinite"))
                minLicenceYear = "不限";
            String maxLicenceYear = car.getMax_licence_year();
            if (car.getMax_licence_year().equals("infinite"))
                maxLicenceYear = "不限";
            // Bounded years drop their first two characters, so 2012 and 2016 give 上牌时间：12-16,
            // while 不限 is shown whole.
            fdia_text_boardlot_time.setText("上牌时间：" + (minLicenceYear.equals("不限") ? minLicenceYear : minLicenceYear.substring(2)) + "-"
                    + (maxLicenceYear.equals("不限") ? maxLicenceYear : maxLicenceYear.substring(2)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 里程范围
        String mileage = null;
        try {
            String minMileage = car.getMin_mileage();
            if (car.getMin_mileage().equals("infinite"))
                minMileage = "不限";
            String maxMileage = car.getMax_mileage();
            if (car.getMax_mileage().equals("infinite"))
                maxMileage = "不限";
            mileage = "里程范围：" + minMileage + "-" + maxMileage;
            // With no lower limit only the maximum is shown; otherwise the 万公里 unit is removed
            // from the minimum, so 3万公里 and 8万公里 give 里程范围：3-8万公里.
            if (minMileage.equals("不限")) {
                fdia_text_mileage.setText("里程范围："
                        + maxMileage);
            } else {
                fdia_text_mileage
                        .setText("里程范围："
                                + minMileage.replaceAll("万公里",
                                "") + "-"
                                + maxMileage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 信息发布地区
        fdia_text_core_address.setText("信息发布地区：" + car.getLicence_addr());

        // A new listener is attached on every bind, so a recycled row opens the purchase request
        // it currently shows.
        holder.rootLayout.setOnClickListener(new PurchaseClickListener(this, begBuyInfo));
    }

    /**
     * 绑定询价消息数据
     */
    private void bindEnquiryView(MessageViewHolder holder, Enquiry enquiry) {
        // 标题
        TextView ial_car_title = (TextView) holder.rootLayout.findViewById(R.id.ialc_text_title);
        // 车型
        TextView ial_car_type = (TextView) holder.rootLayout.findViewById(R.id.carprice);
        // 排放标准
        TextView cardate = (TextView) holder.rootLayout.findViewById(R.id.cardate);
        // 上牌时间
        TextView fdia_text_boardlot_time = (TextView) holder.rootLayout.findViewById(R.id.fdia_text_boardlot_time);
        // 车牌归属地
        TextView fdia_text_core_address = (TextView) holder.rootLayout.findViewById(R.id.fdia_text_core_address);
        // 排量
        TextView car_location = (TextView) holder.rootLayout.findViewById(R.id.car_location);
        // 车身颜色
        TextView ial_text_car_color = (TextView) holder.rootLayout.findViewById(R.id.carmileage);
        // 行驶里程
        TextView ial_text_car_kiliometrage = (TextView) holder.rootLayout.findViewById(R.id.fdia_text_mileage);

        // 标题
        ial_car_title.setText(enquiry.getTitle());
        // 车型
        ial_car_type.setText("车        型：" + enquiry.getSeries_name());
        // 排放标准
        cardate.setText("排        放："
                + enquiry.getEmission_standard());
        // 排量
        car_location.setText("排        量：" + enquiry.getEmission());
        // 车身颜色
        ial_text_car_color.setText("车身颜色：" + enquiry.getColor());
        // 上牌时间
        fdia_text_boardlot_time.setText("上牌时间：" + enquiry.getLicense_date());
        // 行驶里程
        ial_text_car_kiliometrage.setText("行驶里程：" + enquiry.getMileage());
        // 车牌归属地
        fdia_text_core_address.setText("车牌归属地：" + enquiry.getLicence_addr());
        // Replaced on each bind, so a click opens the enquiry this recycled row now shows.
        holder.rootLayout.setOnClickListener(new EnquiryClickListener(this, enquiry));
    }

    // 供同包的监听器调用私有方法
    static void handleAudioClick(ChatMessageAdapter adapter, ExAudio audio, View clickedView) {
        // Passes the clicked view on unchanged; onAudioClick climbs from it to find the row's
        // loading icon.
        adapter.onAudioClick(audio, clickedView);
    }

    /**
     * Clears the flag of the clip passed in rather than playingAudio's.
     */
    void stopAudio(ExAudio audio) {
        //如果正在播放，则停止
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(0);
            mediaPlayer.stop();
            mediaPlayer.release();
            audio.setPlaying(false);
            // Rebinding lets getView stop this clip's frame animation and reset it to its first
            // frame.
            notifyDataSetChanged();
            // Nulling the field makes later stopAudio or stopPlaying calls skip the released
            // player.
            mediaPlayer = null;
        }
    }

    void onAudioClick(ExAudio audio, View clickedView) {
        // getView sets this uri to the audio directory plus the clip's file name, so the row must
        // have been bound before it is clicked.
        File file = new File(audio.getUri());
        if (file.exists()) {
            startAudio(audio);
        } else {
            // Climbs three levels from the clicked view to the row layout that holds the loading
            // icon; a change in the row's nesting breaks this lookup.
            View itemView = (View) clickedView.getParent().getParent().getParent();
            View loadingIcon = itemView.findViewById(R.id.icrmr_img_loading);
            // The listener hides the clicked view itself, not the row, while the loading icon
            // animates.
            downloadRequest = AppContext.getInstance().getFileDownloader().a(audio.getUri(), audio.getUrl(), new AudioDownloadListener(this, clickedView, loadingIcon, audio));
        }
    }

    final void startAudio(ExAudio audio) {
        // The old player is stopped only when playingPosition is not -1, the value it keeps until
        // startAudio first assigns it; playingAudio is the clip that player was given.
        if ((mediaPlayer != null) && (playingPosition != -1)) {
            mediaPlayer.stop();
            mediaPlayer.release();
            playingAudio.setPlaying(false);
            notifyDataSetChanged();
        }

        // A new player is created for each clip, with a completion listener that holds this
        // adapter and the clip.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this, audio));
        playingPosition = currentPosition;
        playingAudio = audio;

        try {
            // If MediaUtil.playAudio throws IOException, the error is printed, the clip's flag is
            // not set, and mediaPlayer keeps the new player.
            MediaUtil.playAudio(mediaPlayer, audio.getUri());
            audio.setPlaying(true);
            // Rebinding makes getView start this row's frame animation.
            notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the last path segment, so a/b/c.amr gives c.amr; null stays null.
     */
    private static String audioFileName(String name) {
        return name == null ? null : new File(name).getName();
    }

    // 供同包的监听器调用私有方法
    static void handleStopAudio(ChatMessageAdapter adapter, ExAudio audio) {
        adapter.stopAudio(audio);
    }

    /**
     * Stops the current player and clears playingAudio's flag. It does nothing when no player
     * exists, and it rebinds rows only when a clip has been recorded.
     */
    public void stopPlaying() {
        //如果正在播放，则停止
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            if (null != playingAudio) {
                playingAudio.setPlaying(false);
                notifyDataSetChanged();
            }
            mediaPlayer = null;
        }
    }

    /**
     * 将消息加入队列头部而不是尾部的方法
     */
    public void addMessages(final List<Message> messages) {
        // Inserting each message at index 0 reverses the given order at the top: adding [A, B, C]
        // to [X] gives [C, B, A, X].
        for (Message message : messages) {
            insert(message, 0);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Reads the stored account id on every call; Integer.valueOf throws NumberFormatException
        // if that id is not a decimal integer.
        int accountId = Integer.valueOf(AccessStore.getInstance(this.getContext()).getAccessInfo().getUser_id());
        Message message = getItem(position);
        // A message whose friend id equals the account id gets type 0 and the right-hand layout in
        // getView; every other message gets 1 and the left-hand layout.
        return (message.getFriend_id() == accountId) ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts, matching the two values getItemViewType returns, so a recycled view is
        // reused only for rows of the same side.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Message message = getItem(position);
        // The previous message is needed only to decide whether to show the time header below.
        Message lastMessage = (position != 0) ? getItem(position - 1) : null;
        int type = getItemViewType(position);
        MessageViewHolder holder = null;

        // 如果当前没有convertView，则新建一个
        if (convertView == null) {
            // Each side's layout is inflated once per new view, and its holder is stored under a
            // tag id so later binds of that view reuse it.
            LayoutInflater mInflater = (LayoutInflater) this.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            if (1 == type) {
                convertView = mInflater.inflate(R.layout.item_chat_root_message_left, null);
                holder = new MessageViewHolder(this, convertView);
                convertView.setTag(R.id.id_item_message_contents, holder);
            } else if (0 == type) {
                convertView = mInflater.inflate(R.layout.item_chat_root_message_right, null);
                holder = new MessageViewHolder(this, convertView);
                convertView.setTag(R.id.id_item_message_contents, holder);
            }
        } else {
            if (1 == type) {
                holder = (MessageViewHolder) convertView.getTag(R.id.id_item_message_contents);
            } else if (0 == type) {
                holder = (MessageViewHolder) convertView.getTag(R.id.id_item_message_contents);
            }
        }

        // The picture loading icon is hidden on each bind; for picture rows, ImageLoadListener can
        // make it visible again.
        holder.loadingIcon.setVisibility(View.GONE);
        holder.setPosition(position);

        // 根据类型来调整内部元素的显示
        if (6 == message.getContent().getChat_content_type()) { // 车源
            // The car listing is decoded from the content's JSON data on each bind.
            CarItemEntity entity = new Gson().fromJson(message.getContent().getData(), CarItemEntity.class);
            holder.rootLayout.setVisibility(View.GONE);
            holder.carInfoLayout.setVisibility(View.VISIBLE);
            holder.contentText.setVisibility(View.GONE);
            holder.voiceLayout.setVisibility(View.GONE);
            holder.voiceLength.setVisibility(View.GONE);
            holder.pictureImage.setVisibility(View.GONE);

            // 赋值
            AppContext.getInstance().getImageLoader().displayImage(entity.getTitle_img_url(), holder.carImage);
            holder.carTitle.setText(entity.getTitle());
            holder.carArea.setText(entity.getCity());
            holder.carPublishYear.setText(entity.getLicense_date());
            holder.carPrice.setText(entity.getPrice());
            holder.carTime.setText("");

            // 处理首发/二手
            holder.firstHandIcon.setVisibility(entity.getIs_first() == 1 ? View.VISIBLE : View.GONE);

            // 处理个人/商家
            if (entity.getPublisher_type() == 1) {
                holder.personIcon.setVisibility(View.VISIBLE);
                holder.businessIcon.setVisibility(View.GONE);
            } else if (entity.getPublisher_type() == 3) {
                holder.businessIcon.setVisibility(View.VISIBLE);
                holder.personIcon.setVisibility(View.GONE);
            }

        } else if (99 == message.getContent().getChat_content_type()) { // 车源
            // Binds the same car fields as type 6, except that carTime is not cleared.
            CarItemEntity entity = new Gson().fromJson(message.getContent().getData(), CarItemEntity.class);
            holder.rootLayout.setVisibility(View.GONE);
            holder.carInfoLayout.setVisibility(View.VISIBLE);
            holder.contentText.setVisibility(View.GONE);
            holder.voiceLayout.setVisibility(View.GONE);
            holder.voiceLength.setVisibility(View.GONE);
            holder.pictureImage.setVisibility(View.GONE);

            // 赋值
            AppContext.getInstance().getImageLoader().displayImage(entity.getTitle_img_url(), holder.carImage);
            holder.carTitle.setText(entity.getTitle());
            holder.carArea.setText(entity.getCity());
            holder.carPublishYear.setText(entity.getLicense_date());
            holder.carPrice.setText(entity.getPrice());
            // 处理首发/二手
            holder.firstHandIcon.setVisibility(entity.getIs_first() == 1 ? View.VISIBLE : View.GONE);

            // 处理个人/商家
            if (entity.getPublisher_type() == 1) {
                holder.personIcon.setVisibility(View.VISIBLE);
                holder.businessIcon.setVisibility(View.GONE);
            } else if (entity.getPublisher_type() == 3) {
                holder.businessIcon.setVisibility(View.VISIBLE);
                holder.personIcon.setVisibility(View.GONE);
            }

        } else if (3 == message.getContent().getChat_content_type()) { // 询价
            holder.carInfoLayout.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.GONE);
            holder.voiceLayout.setVisibility(View.GONE);
            holder.voiceLength.setVisibility(View.GONE);
            holder.pictureImage.setVisibility(View.VISIBLE);
            holder.rootLayout.setVisibility(View.VISIBLE);
            // Decoded after the layout is shown; bindEnquiryView then fills the shared rootLayout
            // views and sets its click target.
            Enquiry enquiry = new Gson().fromJson(message.getContent().getData(), Enquiry.class);
            bindEnquiryView(holder, enquiry);

        } else if (999 == message.getContent().getChat_content_type()) { // 文本
            holder.carInfoLayout.setVisibility(View.GONE);
            holder.rootLayout.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.VISIBLE);
            holder.voiceLayout.setVisibility(View.GONE);
            holder.voiceLength.setVisibility(View.GONE);
            holder.pictureImage.setVisibility(View.GONE);
            // The text data is read with getAsString and rendered by the RichTextHelper built in
            // the constructor.
            imageLoader.setRichText(holder.contentText, message.getContent().getData().getAsString());

        } else if (777 == message.getContent().getChat_content_type()) { // 音频
            // The clip object comes from the message itself, not from the JSON data, so its
            // playing flag stays with the message across rebinds.
            final ExAudio audio = message.getAudio();
            holder.rootLayout.setVisibility(View.GONE);
            holder.carInfoLayout.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.GONE);
            holder.voiceLayout.setVisibility(View.VISIBLE);
            holder.voiceLength.setVisibility(View.VISIBLE);
            holder.pictureImage.setVisibility(View.GONE);
            // Recomputed on each bind from the clip's name, so name x/voice.amr gives the audio
            // directory followed by voice.amr; onAudioClick checks this path.
            audio.setUri(StoragePath.getAudioDir() + audioFileName(audio.getName()));

            holder.voiceLength.setText(StringUtils.formatDuration(audio.getLength(), 12));
            // The voice icon's background must be an AnimationDrawable, or this cast throws
            // ClassCastException.
            AnimationDrawable frameAnim = (AnimationDrawable) holder.voiceIcon.getBackground();
            // Syncs the animation with the clip's flag: it runs while the clip plays, and when
            // playing stops it is halted and reset to frame 0.
            if (true == audio.isPlaying()) {
                LogUtil.debug("" + frameAnim.isRunning());
                if (!frameAnim.isRunning()) {
                    frameAnim.start();
                }

            } else {
                LogUtil.debug("" + frameAnim.isRunning());
                if (frameAnim.isRunning()) {
                    frameAnim.stop();
                    frameAnim.selectDrawable(0);
                }
            }

        } else if (888 == message.getContent().getChat_content_type()) { // 图片
            ExMedia entity = new Gson().fromJson(message.getContent().getData(), ExMedia.class);
            holder.rootLayout.setVisibility(View.GONE);
            holder.carInfoLayout.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.GONE);
            holder.voiceLayout.setVisibility(View.GONE);
            holder.voiceLength.setVisibility(View.GONE);
            holder.pictureImage.setVisibility(View.VISIBLE);

            // A row without a URL gets no click listener and no image load in this call.
            if (!TextUtils.isEmpty(entity.getUrl())) {
                // 赋值
                final ImageView imageLoading = holder.loadingIcon;
                final ImageView imageView = holder.pictureImage;
                final String imgUrl = entity.getUrl();
                // The URL is captured in the listener, so a click opens the picture this row
                // currently shows.
                imageView.setOnClickListener(new ImageClickListener(this, imgUrl));
                // The loader gets an ImageLoadListener wrapping the holder's loading icon.
                AppContext.getInstance().getImageLoader().displayImage(entity.getUrl(),
                        holder.pictureImage, new ImageLoadListener(this, imageLoading));
            }
        } else if (2 == message.getContent().getChat_content_type()) { // 求购
            holder.carInfoLayout.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.GONE);
            holder.voiceLayout.setVisibility(View.GONE);
            holder.voiceLength.setVisibility(View.GONE);
            holder.pictureImage.setVisibility(View.VISIBLE);
            holder.rootLayout.setVisibility(View.VISIBLE);

            // Copies the purchase request into the DynamicBegBuyInfo shape that bindBegBuyView and
            // PurchaseClickListener use; the city fills both city and licence_addr.
            AskBuyItem entity = new Gson().fromJson(message.getContent().getData(), AskBuyItem.class);
            DynamicBegBuyInfo begBuyInfo = new DynamicBegBuyInfo();
            DynamicDetailBegBuyInfo detail = new DynamicDetailBegBuyInfo();
            detail.setCar(new DynamicCarInfo());
            begBuyInfo.setDetail(detail);

            begBuyInfo.getDetail().getCar().setBrand_id(entity.getBrand_id());
            begBuyInfo.getDetail().getCar().setBrand(entity.getBrand());
            begBuyInfo.getDetail().getCar().setSeries_name_id(entity.getSeries_name_id());
            begBuyInfo.getDetail().getCar().setSeries_name(entity.getSeries_name());
            begBuyInfo.getDetail().getCar().setModel_name_id(entity.getModel_name_id());
            begBuyInfo.getDetail().getCar().setModel_name(entity.getModel_name());
            begBuyInfo.getDetail().getCar().setEmission_standard(entity.getEmission_standard());
            begBuyInfo.getDetail().getCar().setMin_price(entity.getMin_price());
            begBuyInfo.getDetail().getCar().setMax_price(entity.getMax_price());
            begBuyInfo.getDetail().getCar().setMin_licence_year(entity.getMin_licence_year());
            begBuyInfo.getDetail().getCar().setMax_licence_year(entity.getMax_licence_year());
            begBuyInfo.getDetail().getCar().setMin_mileage(entity.getMin_mileage());
            begBuyInfo.getDetail().getCar().setMax_mileage(entity.getMax_mileage());
            begBuyInfo.getDetail().getCar().setCity(entity.getCity());
            begBuyInfo.getDetail().getCar().setEmissions(entity.getEmission());
            begBuyInfo.getDetail().getCar().setLicence_addr(entity.getCity());

            begBuyInfo.setFriend_id(entity.getDemand_user_id());
            begBuyInfo.getDetail().setTransmit_id(entity.getTransmit_id());
            begBuyInfo.getDetail().setDemand_id(entity.getDemand_id());
            begBuyInfo.getDetail().setContent(entity.getRemark());
            begBuyInfo.getDetail().setLinkman_mobile(entity.getDemand_mobile());
            bindBegBuyView(holder, begBuyInfo);
        }

        // 绑定消息头和姓名
        holder.headIcon.a(message.getFriend_head_portrait_image_url(), AppContext.getInstance().getImageLoader());
        holder.nameText.setText(message.getFriend_name());

        // The time header shows on the first row and whenever more than 3 whole minutes separate
        // this message from the previous one. A gap of 240000 ms gives 4 and shows it, while
        // 180000 ms gives 3 and hides it. lastMessage is read only when position is not 0.
        if (position == 0 || ((message.getT() - lastMessage.getT()) / 60000) > 3) {
            holder.timeText.setVisibility(View.VISIBLE);

            try {
                String time;
                // Messages from today show only the relative date text; older ones add the HH:mm
                // time after it.
                if (DateUtils2.isToday(message.getT())) {
                    time = DateUtils2.formatRelativeDate((long) message.getT());
                } else {
                    SimpleDateFormat dateFormat2 = new SimpleDateFormat("HH:mm");
                    time = DateUtils2.formatRelativeDate((long) message.getT()) + " "
                                    + dateFormat2.format(message.getT());
                }
                holder.timeText.setText(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.timeText.setVisibility(View.GONE);
        }

        return convertView;
    }
}
