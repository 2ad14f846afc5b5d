/*
 * Collects a used-car listing (pictures, attributes picked from bottom popups and typed fields)
 * and posts it to the publish endpoint. Popups report back through onMenuSelected with a callback
 * id, and picker and network callbacks write into the shared formParams map; publish() then
 * completes that map from the edit texts, validates it and sends it. Picture paths and their
 * uploaders are two lists kept at matching indexes. Each uploader asks for its upload token as
 * soon as it is created, and publish() gathers whichever remote keys exist at that moment. Bound
 * websites are reloaded on every resume and drawn as logos.
 */
package com.norrevo.csyj.view.cardetail;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.base.DataCache;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.data.ImageUploader;
import com.norrevo.csyj.entity.ExBitmap;
import com.norrevo.csyj.entity.MenuItem;
import com.norrevo.csyj.entity.bindwebsites.WebsitesInfoEntity;
import com.norrevo.csyj.entity.car.attribute.BrandEntity;
import com.norrevo.csyj.entity.car.attribute.CitysEntity;
import com.norrevo.csyj.entity.car.attribute.ProvinceEntity;
import com.norrevo.csyj.entity.car.attribute.SeriesEntity;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.BitmapUtils;
import com.norrevo.csyj.util2.FileUtils;
import com.norrevo.csyj.util2.LogUtil;
import com.norrevo.csyj.util2.StringUtils;
import com.norrevo.csyj.view.activity.Main;
import com.norrevo.csyj.view.activity.PublishWebSiteConfig;
import com.norrevo.csyj.view.view.BrandChooseView_PublishCar;
import com.norrevo.csyj.view.view.CityChooseView_PublishCar;
import com.norrevo.csyj.view.view.ColorSelectView;
import com.norrevo.csyj.view.view.EmissionSelectView;
import com.norrevo.csyj.view.view.RoundAngleTextView;
import com.norrevo.csyj.view.widget.common.ActivityBottomMenuWindow;
import com.norrevo.csyj.view.widget.common.BottomMenuCallback;
import com.norrevo.csyj.view.widget.common.BottomMenuWindow;
import com.norrevo.csyj.view.widget.common.DatePickerPopup;
import com.norrevo.csyj.view.widget.common.NormalMenuItemCallback;
import com.example.zhihuangtongerqi.R;
import com.netroid.image.NetworkImageView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishCarFragment extends BaseViewFragment implements
		BottomMenuCallback, NormalMenuItemCallback {

	private static final int REQ_PICK = 0;
	private static final int REQ_TAKE_PHOTO = 1;

	/**
	 * Target file for the camera capture, kept on the fragment so it outlives the takePhoto call.
	 */
	String imagePath;
	private DataCache menuData;
	/**
	 * Its size gates pickFromAlbum and takePhoto, which go ahead only while it holds fewer than
	 * five entries.
	 */
	List<ExBitmap> picBitmaps = new ArrayList<ExBitmap>();
	private LinearLayout picLayout;
	private ImageView addPicButton;
	private TextView colorText, emissionText, modelsText, areaText;
	TextView dateText;
	private EditText displacementEdit, mileageEdit, priceEdit, userNameEdit,
			phoneEdit;
	private LinearLayout attributesLayout;
	private ScrollView attributesScroll;
	/**
	 * Raw map of form values keyed by the server field names; menu choices, the date callback and
	 * publish fill it, and clearForm empties it.
	 */
	Map formParams = new HashMap();
	RelativeLayout desLayout;
	private EditText descEdit;
	RoundAngleTextView okButton;
	private BrandChooseView_PublishCar brandChooser;
	private CityChooseView_PublishCar cityChooser;
	/**
	 * Upload deadline in epoch milliseconds, set once in initView and given to every upload task.
	 */
	private long expireTime;
	ProgressDialog progressDialog;
	private String pendingPath = "";
	private JSONArray sourceImages = new JSONArray();
	BroadcastReceiver receiver;
	private ImageView websitesAddButton;
	/**
	 * Last list received by BindSitesCallback; it stays null until the first load succeeds and is
	 * what the add-websites click passes on.
	 */
	ArrayList<WebsitesInfoEntity> websites;
	private LinearLayout websitesLayout;
	Handler handler = new PicCompressHandler(this);

	/**
	 * Hides the keyboard for the first of these four fields that has focus, checked in this order;
	 * the name and phone fields are not checked, and nothing happens if none is focused.
	 */
	private void hideFocusedKeyboard() {
		if (displacementEdit.isFocused()) {
			hideKeyboard(displacementEdit);
		} else if (mileageEdit.isFocused()) {
			hideKeyboard(mileageEdit);
		} else if (priceEdit.isFocused()) {
			hideKeyboard(priceEdit);
		} else if (descEdit.isFocused()) {
			hideKeyboard(descEdit);
		}
	}

	/** 重置发车信息 */
	final void clearForm() {
		// 清除上传成功的表单
		formParams.clear();
		// 清除本地图片空间
		picPaths.clear();
		// 清除远程参数
		sourceImages = new JSONArray();

		// Both picture lists are emptied together so their indexes stay aligned for later
		// additions.
		uploaders.clear();
		// 清除视图
		for (int i = picLayout.getChildCount() - 2; i >= 0; i--) {
			picLayout.removeViewAt(i);
		}
		picLayout.removeAllViews();
		colorText.setText("");
		emissionText.setText("");
		dateText.setText("");
		modelsText.setText("");
		areaText.setText("");
		mileageEdit.setText("");
		priceEdit.setText("");
		displacementEdit.setText("");
		((TextView) desLayout.getChildAt(1)).setVisibility(View.VISIBLE);
		((EditText) desLayout.getChildAt(0)).setText("");
	}

	/**
	 * Static so it works with any view; it returns the input method manager's result for the
	 * view's window.
	 */
	public static boolean hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Creates an uploader for one local file and at once requests an upload token valid until
	 * expireTime, with PicUploadCallback as listener; callers store it at the same index as its
	 * path.
	 */
	ImageUploader createUploadTask(String path) {
		LogUtil.error(path);
		ImageUploader up = new ImageUploader(getActivity());
		up.requestTokenWithDeadline(Uri.fromFile(new File(path)),
				new PicUploadCallback(this), expireTime);
		return up;
	}

	List<ImageUploader> uploaders = new ArrayList<ImageUploader>();

	List<String> picPaths = new ArrayList<String>();

	/** 添加图片视图 */
	ExBitmap addPicView(String path) {
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout picBox = (RelativeLayout) inflater.inflate(
				R.layout.item_car_picture, null);
		NetworkImageView picView = (NetworkImageView) picBox
				.findViewById(R.id.car_picture);
		ImageView del = (ImageView) picBox.findViewById(R.id.delete_image);
		AppContext
				.getInstance()
				.getImageLoader()
				.displayImage("sdcard://" + path, picView);
		// Copying addPicButton's params gives every thumbnail the same size as the add button,
		// plus a right margin of uiMargin.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				addPicButton.getLayoutParams());
		lp.rightMargin = (int) getActivity().getResources()
				.getDimension(R.dimen.uiMargin);
		picLayout.addView(picBox, lp);
		// The listener keeps the path, not the index, so a tap still finds the right picture after
		// others are removed.
		picBox.setOnClickListener(new PicItemClickListener(this, path));
		return new ExBitmap();
	}

	/** 发布车辆 */
	private void publish() {
		// Typed values are copied into formParams first so validateInput can see them; the phone
		// value comes from the USERNAME preference, not from phoneEdit.
		formParams.put("displacement", displacementEdit.getText().toString());
		formParams.put("mileage", mileageEdit.getText().toString());
		formParams.put("price", priceEdit.getText().toString());
		formParams.put("linkMan", AppContext.getInstance().getAccessStore()
				.getUser().getUser_name());
		formParams
				.put("phone", getActivity().getSharedPreferences("SETTING_Infos", Context.MODE_PRIVATE)
						.getString("USERNAME", ""));
		formParams.put("description", descEdit.getText().toString().trim());
		formParams.put("vin", "");

		// 原车辆属性验证完毕
		if (validateInput()) {
			JSONObject params = AppUtils.mapToJsonObject(formParams);
			LogUtil.debug(sourceImages.toString());

			try {
				// Rebuilt from scratch on every publish using only uploaders whose remote key is
				// non-null, so a picture still uploading is left out. Example: uploaders with keys
				// k1, null, k3 send [k1, k3].
				sourceImages = new JSONArray();
				for (ImageUploader u : uploaders) {
					if (u.getRemoteKey() != null) {
						sourceImages.put(u.getRemoteKey());
					}
				}
				params.put("sourceImages", sourceImages);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			LogUtil.debug(params.toString());
			// The whole form JSON is URL-encoded and carried as the data parameter in the URL
			// built by ApiUrlBuilder; for example, a brace becomes %7B. If encoding throws, the
			// unencoded JSON is used.
			String result = params.toString();
			try {
				result = URLEncoder.encode(result, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			Map<String, Object> tmp = new HashMap<String, Object>();
			tmp.put("data", result);
			// POST
			ApiRequest request = new ApiRequest(1,
					ApiUrlBuilder.buildUrlWithParams("/publish/publish", tmp),
					null, new PublishCallback(this, getActivity()));
			AppContext.getInstance().getRequestQueue().a(request);
		}
	}

	/** 发车前验证 */
	private boolean validateInput() {
		// Checks run in a fixed order and stop at the first blank value with a single toast. City
		// and brand pairs share one message each. Price and mileage come from the edit texts and
		// the rest from popup choices. Example: with city and brand set but no series, the series
		// message shows and nothing is sent. Displacement, date, emission and description are not
		// checked.
		if (StringUtils.isBlank(formParams.get("cityId"))) {
			Toast.makeText(getActivity(), "城市不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}

		if (StringUtils.isBlank(formParams.get("city"))) {
			Toast.makeText(getActivity(), "城市不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (StringUtils.isBlank(formParams.get("brandId"))) {
			Toast.makeText(getActivity(), "品牌不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}

		if (StringUtils.isBlank(formParams.get("brandName"))) {
			Toast.makeText(getActivity(), "品牌不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (StringUtils.isBlank(formParams.get("seriesNameId"))) {
			Toast.makeText(getActivity(), "车系不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (StringUtils.isBlank(formParams.get("seriesName"))) {
			Toast.makeText(getActivity(), "车系不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}

		if (StringUtils.isBlank(formParams.get("price"))) {
			Toast.makeText(getActivity(), "价格不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}

		if (StringUtils.isBlank(formParams.get("color"))) {
			Toast.makeText(getActivity(), "颜色不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}

		if (StringUtils.isBlank(formParams.get("mileage"))) {
			Toast.makeText(getActivity(), "里程不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}

		return true;
	}

	@Override
	public void onViewReady() {
		this.autoLoad = false;
	}

	@Override
	public void initView() {
		createTopBar().setTitle(R.string.top_title_onekey_publish_car);

		attributesScroll = (ScrollView) findViewById2(R.id.publishcar_attributes_scrollview);
		picLayout = (LinearLayout) findViewById2(R.id.fp_linear_piclayout);
		addPicButton = (ImageView) findViewById2(R.id.publishcar_add_picture);
		colorText = (TextView) findViewById2(R.id.publishcar_attributes_color_tv);
		emissionText = (TextView) findViewById2(R.id.publishcar_attributes_emission_tv);
		dateText = (TextView) findViewById2(R.id.publishcar_attributes_date_tv);
		modelsText = (TextView) findViewById2(R.id.publishcar_attributes_models_tv);
		areaText = (TextView) findViewById2(R.id.publishcar_attributes_color_address);
		displacementEdit = (EditText) findViewById2(R.id.publishcar_attributes_emission_paiinput);
		mileageEdit = (EditText) findViewById2(R.id.publishcar_attributes_mileage_et);
		priceEdit = (EditText) findViewById2(R.id.publishcar_attributes_price_et);
		userNameEdit = (EditText) findViewById2(R.id.publishcar_attributes_user_name_et);
		phoneEdit = (EditText) findViewById2(R.id.publishcar_attributes_phone_num_et);
		attributesLayout = (LinearLayout) findViewById2(R.id.publishcar_all_attributes_ll);
		okButton = (RoundAngleTextView) findViewById2(R.id.publishcar_ok);
		descEdit = (EditText) findViewById2(R.id.publishcar_other_des_tv);
		// 24 * 60 * 60 * 1000 = 86,400,000 ms, so every upload made while this view lives shares a
		// deadline one day after initView ran, however late the upload starts.
		expireTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000L;
		desLayout = (RelativeLayout) findViewById2(R.id.publishcar_other_des_rl);
		websitesAddButton = (ImageView) findViewById2(R.id.add_websites);
		// Stays hidden until showWebsites receives a non-null list.
		websitesAddButton.setVisibility(View.GONE);
		websitesLayout = (LinearLayout) findViewById2(R.id.websites);

		progressDialog = new ProgressDialog(getActivity(),
				ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		progressDialog.setTitle("图片压缩中。。。");

		// Passes each of the three numeric fields a rect as wide as the screen and as tall as the
		// fp_publish_content_layout1_height dimension.
		AppUtils.setTouchArea(
				priceEdit,
				new Rect(
						0,
						0,
						getResources().getDisplayMetrics().widthPixels,
						getResources().getDimensionPixelOffset(
								R.dimen.fp_publish_content_layout1_height)));
		AppUtils.setTouchArea(
				mileageEdit,
				new Rect(
						0,
						0,
						getResources().getDisplayMetrics().widthPixels,
						getResources().getDimensionPixelOffset(
								R.dimen.fp_publish_content_layout1_height)));
		AppUtils.setTouchArea(
				displacementEdit,
				new Rect(
						0,
						0,
						getResources().getDisplayMetrics().widthPixels,
						getResources().getDimensionPixelOffset(
								R.dimen.fp_publish_content_layout1_height)));

	}

	@Override
	public void initData() {
		// The add button gets its own listener; the OK button, both website views and every
		// attribute row route to onClick, which dispatches on view id.
		addPicButton.setOnClickListener(new AddPicClickListener(this));
		okButton.setOnClickListener(PublishCarFragment.this);
		websitesAddButton.setOnClickListener(this);
		websitesLayout.setOnClickListener(this);

		// Children whose ids are not in onClick's switch get the listener but do nothing.
		for (int i = 0; i < attributesLayout.getChildCount(); i++) {
			attributesLayout.getChildAt(i).setOnClickListener(
					PublishCarFragment.this);
		}
		descEdit.setOnFocusChangeListener(new FocusHideListener(this));
		// Listens for "publishcartag" broadcasts; the receiver is unregistered in onDestroy().
		IntentFilter inf = new IntentFilter("publishcartag");
		receiver = new PicChangeReceiver(this);
		AppUtils.registerAppReceiver(getActivity(), receiver, inf);
	}

	@Override
	public void initListener() {
		// menuData must be set before onMenuSelected handles colour or emission choices, because
		// those cases read its menus.
		menuData = DataCache.getInstance(getActivity());

	}

	@Override
	public Object getLayout() {
		return R.layout.fragment_publishcar;
	}

	/**
	 * The reply goes to BindSitesCallback, which stores the list and calls showWebsites.
	 */
	public void loadBindSites() {
		// GET
		ApiRequest req = new ApiRequest(0,
				ApiUrlBuilder
						.buildUrlWithParams("/setting/list_bind_site", null),
				null, new BindSitesCallback(this, getActivity()));
		AppContext.getInstance().getRequestQueue().a(req);
	}

	/**
	 * Offers the album or the camera; PicDialogListener handles the tap.
	 */
	public void showPicChooser() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
				ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		builder.setTitle("选择图片");
		String[] items = { "选取相册图片", "现在拍摄" };
		builder.setItems(items, new PicDialogListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/** 从相册选择图片 */
	public void pickFromAlbum() {
		// Sends the multiple-pick intent with the current picture count as pic_count; the result
		// comes back to onActivityResult as REQ_PICK.
		if (picBitmaps != null && picBitmaps.size() < 5) {
			Intent i = new Intent("luminous.ACTION_MULTIPLE_PICK");
			i.putExtra("pic_count", picPaths.size());
			startActivityForResult(i, REQ_PICK);
		} else {
			Toast.makeText(getActivity(), "已到达最大图片数", Toast.LENGTH_SHORT).show();
		}
	}

	/** 拍照 */
	public void takePhoto() {
		// A random UUID file name keeps repeated photos from colliding. The directory is created
		// first because the camera writes straight to this path through EXTRA_OUTPUT.
		if (picBitmaps != null && picBitmaps.size() < 5) {
			imagePath = FileUtils.getStoragePath() + "csyj/image/original/"
					+ AppUtils.randomUuid() + ".jpg";
			File dir = new File(FileUtils.getStoragePath() + "csyj/image/original/");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			Uri uri = Uri.fromFile(new File(imagePath));
			Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			startActivityForResult(i, REQ_TAKE_PHOTO);
		} else {
			Toast.makeText(getActivity(), "已到达最大图片数", Toast.LENGTH_SHORT).show();
		}
	}

	/** 压缩图片 放到指定位置 保存并返回新路径 */
	public String compressPicture(String newPath, String originalPath) {
		// 目标文件夹不存在时创建
		File newDir = new File(newPath);
		// newPath is used both as the directory and as a plain string prefix, so it must end with
		// a separator. The original file name is kept: "/a/b/p.jpg" with newPath "/c/" gives
		// "/c/p.jpg", and two originals named p.jpg from different folders end up at the same
		// file. The bitmap is recycled right after saving to free its memory.
		if (!newDir.exists()) {
			newDir.mkdirs();
		}
		Bitmap bimap = BitmapUtils.decodeSampledBitmap(originalPath);
		String fileName = new File(originalPath).getName();
		BitmapUtils.saveBitmap(bimap, newPath + fileName);
		bimap.recycle();
		return newPath + fileName;
	}

	/** 批量压缩图片 */
	public String[] compressPictures(String[] oriPaths, String newPath) {
		// Output keeps the input order and length, with one compressPicture call per path; an
		// empty array gives an empty array.
		String[] newPaths = new String[oriPaths.length];
		for (int i = 0; i < oriPaths.length; i++) {
			newPaths[i] = compressPicture(newPath, oriPaths[i]);
		}
		return newPaths;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent result) {
		// Cancelled or failed results are ignored.
		if (resultCode == Main.RESULT_OK) {
			switch (requestCode) {
			case REQ_PICK:
				String[] pickedPaths = result.getStringArrayExtra("all_path");

				// The dialog is shown before compression starts on a new thread, so decoding large
				// images does not block the UI.
				progressDialog.show();

				new Thread(new PicCompressTask(this, pickedPaths)).start();
				break;
			case REQ_TAKE_PHOTO:

				progressDialog.show();
				// The camera case passes no paths; the task gets only the fragment, whose
				// imagePath holds the capture target.
				new Thread(new SinglePicCompressTask(this)).start();
			}
		}
	}

	/**
	 * Swaps the path and its uploader at the same index and starts the new upload at once, then
	 * redraws every thumbnail from picPaths. The old uploader leaves the list, so its remote key
	 * no longer reaches publish.
	 */
	public void replacePicture(int index, String newPath) {
		picLayout.removeAllViews();
		picPaths.set(index, newPath);
		ImageUploader uploader = createUploadTask(newPath);
		uploaders.set(index, uploader);
		for (String s : picPaths) {
			addPicView(s);
		}
	}

	/**
	 * callbackId matches the id given to the popup window in onClick: 1 colour, 2 emission, 9
	 * brand and series, 10 area. A negative selection index falls back to the first entry, so
	 * params[0] = -1 picks get(0).
	 */
	@Override
	public void onMenuSelected(int callbackId, int... params) {
		switch (callbackId) {
		// 颜色
		case 1:
			MenuItem item;
			if (params[0] < 0) {
				item = menuData.getMenus().get(0);
			} else {
				item = menuData.getMenus().get(params[0]);
			}
			colorText.setText(item.getTitle());
			formParams.put("color", item.getId());
			break;
		// 排量
		case 2:
			if (params[0] < 0) {
				item = menuData.getSubMenus().get(0);
			} else {
				item = menuData.getSubMenus().get(params[0]);
			}
			emissionText.setText(item.getTitle());
			formParams.put("emissionStandard", item.getId());
			break;
		// 品牌
		case 9:
			// A brand is stored on its own if chosen, but a series is stored only together with a
			// brand, and the label then reads "brand|series".
			if (brandChooser != null) {
				BrandEntity brand = brandChooser.getBrand();
				SeriesEntity series = brandChooser.getSeries();
				if (brand != null) {
					formParams.put("brandId", brand.getBrand_id());
					formParams.put("brandName", brand.getBrand());
					modelsText.setText(brand.getBrand());
				}
				if (brand != null && series != null) {
					formParams.put("seriesNameId", series.getSeries_id());
					formParams.put("seriesName", series.getName());
					modelsText.setText(modelsText.getText() + "|"
							+ series.getSeries());
				}
			}
			break;
		case 10:
			if (cityChooser != null) {
				ProvinceEntity prov = cityChooser.getProvince();
				CitysEntity city = cityChooser.getCity();
				// If only a province is chosen, its id and name fill cityId and city, so
				// validateInput accepts a province on its own.
				if (prov != null && city != null) {
					formParams.put("cityId", city.getId());
					formParams.put("city", city.getName());
					areaText.setText(prov.getName() + "|" + city.getName());
				} else if (prov != null) {
					areaText.setText(prov.getName());
					formParams.put("cityId", prov.getId());
					formParams.put("city", prov.getName());
				}
			}
			break;
		}
	}

	@Override
	public void onItemSelected(MenuItem item) {
		// Compares against two fixed menu item ids; any other id does nothing.
		if ("000000000000000000000000000000002".equals(item.getId())) {
			pickFromAlbum();
		} else if ("000000000000000000000000000000003".equals(item.getId())) {
			takePhoto();
		}
	}

	@Override
	public void onClick(View v) {
		// Each popup case first hides any open keyboard. The brand and area choosers are kept in
		// fields so onMenuSelected can read their selections when the window reports back.
		switch (v.getId()) {
		// 先关闭软键盘
		// 品牌车型
		case R.id.publishcar_attributes_models_ll:
			hideFocusedKeyboard();
			// A new chooser is inflated on every click, so selections made in an earlier popup are
			// not carried over.
			brandChooser = (BrandChooseView_PublishCar) LayoutInflater
					.from(getActivity()).inflate(
							R.layout.all_car_view_filter_brand_publishcar,
							null);
			brandChooser.setmIsShowTotal(false);
			new ActivityBottomMenuWindow(getActivity(), 9, this).addView(brandChooser)
					.showAtLocation(attributesScroll,
							Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;

		// 排量
		case R.id.publishcar_attributes_emission_ll:
			hideFocusedKeyboard();
			new BottomMenuWindow(getActivity(), 2, PublishCarFragment.this).addView(
					new EmissionSelectView(getActivity())).showAtLocation(
					attributesScroll,
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

			break;
		// 首次上牌—日期
		case R.id.publishcar_attributes_date_ll:
			hideFocusedKeyboard();
			DatePickerPopup picker = new DatePickerPopup(getActivity());
			picker.setOnDateSelectListener(new DateChooseCallback(this));
			picker.showAtLocation(attributesScroll,
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

			break;
		// 车身颜色
		case R.id.publishcar_attributes_color_ll:
			hideFocusedKeyboard();
			new BottomMenuWindow(getActivity(), 1, PublishCarFragment.this).addView(
					new ColorSelectView(getActivity())).showAtLocation(
					attributesScroll,
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

			break;
		// 所在地区
		case R.id.publishcar_attributes_area_ll:
			hideFocusedKeyboard();
			cityChooser = (CityChooseView_PublishCar) LayoutInflater
					.from(getActivity()).inflate(
							R.layout.all_car_view_filter_city_publishcar, null);
			cityChooser.setHotCityToggle_(false);
			cityChooser.setmAllCity(false);
			new ActivityBottomMenuWindow(getActivity(), 10, this).addView(cityChooser)
					.showAtLocation(attributesScroll,
							Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		// 发车
		case R.id.publishcar_ok:
			// publish validates first; a failed check only shows a toast and sends nothing.
			publish();
			break;
		case R.id.add_websites:
			Navigator.openBindWebsites(getActivity(), websites);
			break;
		case R.id.websites:
			startActivity(new Intent(getActivity(), PublishWebSiteConfig.class));
			break;
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Bound sites are fetched again every time onResume() runs.
		loadBindSites();
	}

	public void showWebsites(List<WebsitesInfoEntity> siteList) {
		// A null list changes nothing. Otherwise the add button appears and old logos are cleared
		// first, so reloading on every resume does not duplicate them.
		if (siteList != null) {
			websitesAddButton.setVisibility(View.VISIBLE);
			websitesLayout.removeAllViews();
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					getResources().getDimensionPixelOffset(
							R.dimen.bind_add_size),
					getResources().getDimensionPixelOffset(
							R.dimen.bind_add_size));
			layoutParams.setMargins(
					getResources().getDimensionPixelOffset(
							R.dimen.add_publish_car_item_margin), 0, 0, 0);

			for (int i = 0; i < siteList.size(); i++) {
				String status = siteList.get(i).getStatus();
				// Only sites with status "2" get a logo, and all logos share one layout params
				// object. Example: statuses 1, 2, 2 give two logos.
				if (status.equals("2")) {
					NetworkImageView netView = new NetworkImageView(getActivity());
					netView.setLayoutParams(layoutParams);
					AppContext.getInstance().getImageLoader()
							.displayImage(siteList.get(i).getLogo_url(), netView);
					websitesLayout.setVisibility(View.VISIBLE);
					websitesLayout.addView(netView);
				}
			}
		}
	}

	/**
	 * Removes the path and its uploader at the same index so the two lists stay aligned, then
	 * redraws every thumbnail; an index outside the list throws IndexOutOfBoundsException.
	 */
	public void removePicture(int index) {
		picLayout.removeAllViews();
		picPaths.remove(index);
		uploaders.remove(index);
		for (String s : picPaths) {
			addPicView(s);
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(receiver);
	}

}
