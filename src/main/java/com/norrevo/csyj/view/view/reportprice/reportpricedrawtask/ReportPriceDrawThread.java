/*
 * Draws a price chart onto a supplied Canvas on a background thread: a left price scale,
 * arrow-tipped axes, alternating year stripes, dashed price gridlines and one marker per car
 * placed by license year, month and price. run fixes the call order, and the order matters because
 * each step stores layout models in fields that later steps read. drawScale sets the scale frame
 * and the rounded maximum price, drawArrows positions itself from that frame, and drawLocationLine
 * centres the axes on the arrow bitmaps. The bottom scale, stripes and markers all split the
 * remaining width into one column per year. Years are sorted newest first and months run December
 * to January inside each column, so time decreases from left to right.
 */
package com.norrevo.csyj.view.view.reportprice.reportpricedrawtask;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.norrevo.csyj.view.view.reportprice.ReportPriceModel;
import com.norrevo.csyj.view.view.reportprice.ReportPriceUnitModel;
import com.norrevo.csyj.view.view.reportprice.reportpricedrawcontroller.BotomScaleDrawController;
import com.norrevo.csyj.view.view.reportprice.reportpricedrawcontroller.LocationLineController;
import com.norrevo.csyj.view.view.reportprice.reportpricedrawcontroller.PicDrawController;
import com.norrevo.csyj.view.view.reportprice.reportpricedrawcontroller.RectDrawController;
import com.norrevo.csyj.view.view.reportprice.reportpricedrawcontroller.ScaleDrawController;
import com.norrevo.csyj.view.view.reportprice.reportpricedrawmodel.LineLocationModel;
import com.norrevo.csyj.view.view.reportprice.reportpricedrawmodel.RectLocationModel;
import com.norrevo.csyj.view.view.reportprice.reportpricedrawmodel.RoundLocationModel;
import com.norrevo.csyj.view.view.reportprice.reportpricedrawmodel.ScaleLocationModel;
import com.example.zhihuangtongerqi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ReportPriceDrawThread extends Thread {

	ReportPriceModel mReportPriceModel;
	Context mContext;
	Canvas mCanvas;

	int mScaleLeftMargin;//左侧刻度缩小左间距
	int mScaleRightMargin;//左侧刻度缩小右间距
	int mRectTopMargin;//框顶部留白
	int mRectRightMargin;//框右部留白
	int mWidth, mHeight;

	ScaleLocationModel mScaleBottomModel;
	ScaleLocationModel mScaleLeftModel;
	RoundLocationModel mArrowsUpModel;
	RoundLocationModel mArrowsRightModel;
	RoundLocationModel mRoundPicModel;
	RectLocationModel mRectLocationModel;
	LineLocationModel mLocationX;//定位线
	LineLocationModel mLocationY;
	LineLocationModel mDashScaleLine;//虚线刻度
	String mMaxPriceOriginal;//最大价格原始
	float mUnitScale;// 除数
	float mMaxPrice;//计算后的最大值
	/**
	 * Fraction of the height given to the plot: the scale frame ends at 0.9 × mHeight, and the
	 * bottom tenth is left for the year labels.
	 */
	float mDrawOffset = 0.9f;

	public ReportPriceDrawThread(ReportPriceModel reportPriceModel, Context context, Canvas canvas, int width, int height) {
		super();
		this.mReportPriceModel = reportPriceModel;
		this.mContext = context;
		this.mCanvas = canvas;
		// getDimension returns a float pixel size for the current display; the cast truncates it
		// toward zero.
		mScaleLeftMargin = (int) mContext.getResources().getDimension(R.dimen.qpt_1);
		mScaleRightMargin = (int) mContext.getResources().getDimension(R.dimen.qpt_2);
		mRectTopMargin = (int) mContext.getResources().getDimension(R.dimen.qpt_3);
		mRectRightMargin = (int) mContext.getResources().getDimension(R.dimen.qpt_4);
		this.mWidth = width;
		this.mHeight = height;
	}

	/**
	 * 绘制左侧刻度
	 */
	private void drawScale(List<ReportPriceUnitModel> cars) {

		// Collections.max throws NoSuchElementException on an empty list, so cars must hold at
		// least one entry.
		ReportPriceUnitModel maxPriceUnitModel = Collections.max(cars, new ReportPriceComparator());
		mScaleLeftModel = new ScaleLocationModel();
		mScaleLeftModel.setmTextColor(Color.parseColor("#666666"));
		mScaleLeftModel.setmTextSize((int) mContext.getResources().getDimension(R.dimen.qpt_5));

		List<String> scaleTextList = new ArrayList<String>();
		mMaxPriceOriginal = maxPriceUnitModel.getPrice();
		// Example: a top price of 57 gives step mathK = 6 and count mathN = 10, so the scale tops
		// out at 60 with labels 6, 12, …, 60; a top price of 8 gives step 1, nine labels and a
		// maximum of 9.
		mUnitScale = mathK(Float.valueOf(mMaxPriceOriginal));
		int n = mathN(Float.valueOf(mMaxPriceOriginal), (int) mUnitScale);
		// Because n is one more than the whole steps in the top price, mMaxPrice sits above the
		// highest price, so no marker reaches the top of the plot box.
		mMaxPrice = n * mUnitScale;
		// Pixel step between labels: the plot height below the top margin split into n equal
		// parts, truncated to int.
		int height = (int) ((mHeight * mDrawOffset - mRectTopMargin) / n);

		for (int i = 0; i < n; i++) {
			scaleTextList.add((i + 1) * (int) mUnitScale + "");
		}

		mScaleLeftModel.setmScaleText(scaleTextList);

		Paint localPaint = new Paint();
		localPaint.setTextSize(mContext.getResources().getDimension(R.dimen.qpt_6));
		localPaint.setColor(Color.BLACK);
		Rect localRect = new Rect();
		// The last, largest label is the one measured to size the scale column.
		String scaleText = scaleTextList.get(scaleTextList.size() - 1);
		localPaint.getTextBounds(scaleText, 0, scaleText.length(), localRect);
		int width = localRect.width();
		// The column is as wide as the widest label plus both margins, and its height ends at the
		// 90% line; later steps read that height through getFrame() as the baseline.
		mScaleLeftModel.setRect(0, 0, mScaleLeftMargin + width + mScaleRightMargin, (int) (mHeight * mDrawOffset));

		List<float[]> startXYList = new ArrayList<float[]>();
		for (int i = 0; i < n; i++) {
			Rect rect = new Rect();
			String text = scaleTextList.get(i);
			localPaint.getTextBounds(text, 0, text.length(), rect);
			// Labels are right-aligned to the widest label's edge; label i sits (i + 1) steps
			// above the frame bottom, so the smallest label is one step above the baseline.
			startXYList.add(new float[] { mScaleLeftMargin + width - rect.width(),
													mScaleLeftModel.getFrame().height() - ((i * height) + height) });
		}

		mScaleLeftModel.setmScaleTextStartXY(startXYList);

		ScaleDrawController scaleDrawController = new ScaleDrawController();
		scaleDrawController.draw(mCanvas, mScaleLeftModel);

	}

	/**
	 * 绘制向上箭头和向右箭头
	 */
	public void drawArrows() {
		mArrowsUpModel = new RoundLocationModel();
		// The up arrow's box starts at the scale column's right edge and is sized by two dimension
		// resources; its start point is that same top-left corner.
		mArrowsUpModel
				.setRect(mScaleLeftModel.getFrame().right, 0, mScaleLeftModel.getFrame().right + (int) mContext.getResources().getDimension(R.dimen.qpt_8_2),
								(int) mContext.getResources().getDimension(R.dimen.qpt_8_3));
		mArrowsUpModel.setmPicId(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_arrows_up));
		mArrowsUpModel.setmStartX(mScaleLeftModel.getFrame().right);
		mArrowsUpModel.setmStartY(0);

		mArrowsRightModel = new RoundLocationModel();
		int startX = mWidth - (int) mContext.getResources().getDimension(R.dimen.qpt_9);
		// Subtracting half of the arrow's height resource centres the right arrow vertically on
		// the baseline.
		int startY = mScaleLeftModel.getFrame().height() - (int) mContext.getResources().getDimension(R.dimen.qpt_10) / 2;
		mArrowsRightModel.setRect(startX, startY, mWidth, (int) (mHeight * mDrawOffset));
		mArrowsRightModel.setmPicId(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_arrows_right));
		mArrowsRightModel.setmStartX(startX);
		mArrowsRightModel.setmStartY(startY);

		PicDrawController drawController = new PicDrawController();
		drawController.draw(mCanvas, mArrowsUpModel);
		drawController.draw(mCanvas, mArrowsRightModel);
	}

	/**
	 * 绘制底部刻度
	 */
	public void drawBottomScale(List<String> years) {
		// The guard only skips sorting; years must still be non-empty, because get(0) and the
		// later division by size need an entry. The sort reorders the caller's list in place.
		if (years.size() > 0) {
			Collections.sort(years, new DescendingStringComparator());//从大到小排列
		}
		Paint paint = new Paint();
		paint.setTextSize(mContext.getResources().getDimension(R.dimen.qpt_7));
		paint.setColor(Color.BLACK);

		Rect rect = new Rect();
		// Only the first year is measured, and its bounds offset every label.
		paint.getTextBounds(years.get(0), 0, years.get(0).length(), rect);
		mScaleBottomModel = new ScaleLocationModel();

		mScaleBottomModel.setmTextColor(Color.parseColor("#666666"));
		mScaleBottomModel.setmTextSize((int) mContext.getResources().getDimension(R.dimen.qpt_8));
		mScaleBottomModel.setmScaleText(years);
		mScaleBottomModel.setRect(mScaleLeftModel.getFrame().right, mScaleLeftModel.getFrame().bottom, mWidth, mHeight);

		// Column width, for example a 600 px frame, 40 px right margin, 2 px axis and 4 years:
		// (600 − 40 − 2) / 4 = 139 px after truncation. drawRect and drawRoundPic repeat this
		// formula, so labels, stripes and markers share the same columns.
		int width = (int) ((mScaleBottomModel.getFrame().width() - mRectRightMargin - mLocationY.getmWidth()) / years.size());
		List<float[]> startXYList = new ArrayList<float[]>();
		for (int i = 0; i < years.size(); i++) {
			// Each label is placed at the middle of its column, shifted by half the measured text
			// height in x and half the text width in y, and pushed below the baseline by one more
			// dimension resource.
			startXYList.add(new float[] { mScaleLeftModel.getFrame().width() + (i * width) + width / 2 + rect.height() / 2,
													mScaleLeftModel.getFrame().height() + rect.width() / 2 + (mContext.getResources().getDimension(R.dimen.qpt_8_1)) });
		}

		mScaleBottomModel.setmScaleTextStartXY(startXYList);

		BotomScaleDrawController botomScaleDrawController = new BotomScaleDrawController();
		botomScaleDrawController.draw(mCanvas, mScaleBottomModel);
	}

	/**
	 * 绘制定位线
	 */
	public void drawLocationLine() {
		mLocationX = new LineLocationModel();
		mLocationX.setmWidth((int) mContext.getResources().getDimension(R.dimen.qpt_11));
		// The vertical axis is centred under the up-arrow bitmap and runs from the bitmap's bottom
		// down to the baseline at the scale frame height.
		mLocationX.setmStartX(mArrowsUpModel.getmStartX() + mArrowsUpModel.getmPicId().getWidth() / 2 - mLocationX.getmWidth() / 2.0f);
		mLocationX.setmStartY(mArrowsUpModel.getmPicId().getHeight());
		mLocationX.setmEndX(mLocationX.getmStartX());
		mLocationX.setmEndy(mScaleLeftModel.getFrame().height());
		mLocationX.setmTextColor(Color.parseColor("#888888"));
		mLocationX.setDash(false);

		mLocationY = new LineLocationModel();
		mLocationY.setmWidth((int) mContext.getResources().getDimension(R.dimen.qpt_12));
		mLocationY.setmStartX(mLocationX.getmStartX());
		// The horizontal axis starts where the vertical one ends and shares its x; it stops short
		// of the canvas edge by the right arrow's frame width.
		mLocationY.setmStartY(mLocationX.getmEndy());
		mLocationY.setmEndX(mWidth - mArrowsRightModel.getFrame().width());
		mLocationY.setmEndy(mLocationY.getmStartY());
		mLocationY.setDash(false);
		mLocationY.setmTextColor(Color.parseColor("#888888"));

		LocationLineController lineController = new LocationLineController();
		lineController.draw(mCanvas, mLocationX);
		lineController.draw(mCanvas, mLocationY);
	}

	/**
	 * 绘制矩形
	 */
	public void drawRect(List<String> years) {
		int width = (int) ((mScaleBottomModel.getFrame().width() - mRectRightMargin - mLocationY.getmWidth()) / years.size());
		RectDrawController controller = new RectDrawController();
		mRectLocationModel = new RectLocationModel();
		mRectLocationModel.setmIsSolid(true);
		for (int i = 0; i < years.size(); i++) {
			// Stripes alternate: the 1st, 3rd, … columns are light grey and the others white.
			if ((i + 1) % 2 == 0) {
				mRectLocationModel.setmSolidColor(Color.WHITE);
			} else {
				mRectLocationModel.setmSolidColor(Color.parseColor("#e8e8e8"));
			}

			// Each stripe is inset on the left by mLocationY's width and lifted at the bottom by
			// mLocationX's width; one model is reused because each stripe is drawn before the next
			// one is set.
			mRectLocationModel.setRect((int) (mLocationX.getmStartX() + (i * width) + mLocationY.getmWidth()), mRectTopMargin,
							(int) (mLocationX.getmStartX() + (i * width) + width), (int) (mScaleLeftModel.getFrame().height() - mLocationX.getmWidth()));
			controller.draw(mCanvas, mRectLocationModel);
		}
	}

	/**
	 * 绘制每年点图
	 */
	public void drawRoundPic(List<ReportPriceUnitModel> cars, List<String> license_years) {
		if (license_years.size() > 0) {
			// The descending order here matches drawBottomScale, so column i of markers falls
			// under the year label of column i.
			Collections.sort(license_years, new DescendingYearComparator());//从大到小排列
		}
		int width = (int) mContext.getResources().getDimension(R.dimen.qpt_14);
		int width1 = (int) mContext.getResources().getDimension(R.dimen.qpt_15);
		mRoundPicModel = new RoundLocationModel();
		RoundLocationModel starModel = null;
		PicDrawController controller = new PicDrawController();
		int width1s = (int) ((mScaleBottomModel.getFrame().width() - mRectRightMargin - mLocationY.getmWidth()) / license_years.size());
		for (int i = 0; i < license_years.size(); i++) {
			// filterYear reparses every car's date, so each year column scans the whole car list.
			List<ReportPriceUnitModel> modelList = filterYear(cars, license_years.get(i));
			int left = (int) (mLocationX.getmStartX() + i * width1s);
			int top = mRectTopMargin;
			int right = left + width1s;
			int bottom = mScaleLeftModel.getFrame().height();

			// The column's plot box runs from the top margin down to the baseline.
			Rect rect = new Rect(left, top, right, bottom);
			for (int j = 0; j < modelList.size(); j++) {
				ReportPriceUnitModel priceModel = modelList.get(j);
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(new Date(timeConversion(priceModel.getLicense_date())));
				// Calendar.MONTH is zero-based, so adding 1 gives the 1 to 12 range that
				// getPriceLocationX expects.
				float locationX = getPriceLocationX(calendar.get(Calendar.MONTH) + 1, width1s, rect);
				float locationY = getPriceLocationY(Float.valueOf(priceModel.getPrice()), mMaxPrice, rect);
				// getPriceLocationY measures from the box top as zero, so the top margin is added
				// back to get a canvas y.
				locationY = locationY + mRectTopMargin;

				// is_self and price_changed are compared to "0" with equals, so both must be
				// non-null. Other cars get the outlined bitmap when price_changed is "0" and the
				// filled one otherwise.
				if (priceModel.getIs_self().equals("0")) {//不是自己
					mRoundPicModel.setmStartX(locationX - width1 / 2);
					mRoundPicModel.setmStartY(locationY - width / 2);
					if (priceModel.getPrice_changed().equals("0")) {
						mRoundPicModel.setmPicId(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_round_stoke));
					} else {
						mRoundPicModel.setmPicId(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_round_soild));
					}
					mRoundPicModel.setRect((int) mRoundPicModel.getmStartX(), (int) mRoundPicModel.getmStartY(), (int) (mRoundPicModel.getmStartX() + width),
									(int) (mRoundPicModel.getmStartY() + width));

					controller.draw(mCanvas, mRoundPicModel);
				} else {//如果是自己
					// A self entry is only recorded here, not drawn; if several appear, the last
					// one seen wins.
					starModel = new RoundLocationModel();
					starModel.setmStartX(locationX - width1 / 2);
					starModel.setmStartY(locationY - width1 / 2);
					starModel.setmPicId(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_five_pointed_star));
					starModel.setRect((int) starModel.getmStartX(), (int) starModel.getmStartY(), (int) (starModel.getmStartX() + width1),
									(int) (starModel.getmStartY() + width1));

				}
			}
			if (starModel != null) {
				controller.draw(mCanvas, starModel);//保证星星在最顶层
			}
		}
	}

	/*绘制刻度虚线*/
	public void drawScaleDashLine(List<ReportPriceUnitModel> cars) {
		// Recomputes the same n and step as drawScale from the stored original maximum, so
		// drawScale must have run first.
		int n = mathN(Float.valueOf(mMaxPriceOriginal), (int) mUnitScale);
		int height = (int) ((mHeight * mDrawOffset - mRectTopMargin) / n);
		LocationLineController lineController = new LocationLineController();
		mDashScaleLine = new LineLocationModel();
		mDashScaleLine.setDash(true);
		mDashScaleLine.setmWidth((int) mContext.getResources().getDimension(R.dimen.qpt_13));
		mDashScaleLine.setmTextColor(Color.parseColor("#888888"));
		for (int i = 0; i < n; i++) {

			mDashScaleLine.setmStartX(mLocationX.getmStartX());
			// Lines step down from the top margin, i = 0 … n − 1, so the top line matches the
			// largest label up to truncation of the step; the baseline gets no dashed line and is
			// left to the horizontal axis.
			mDashScaleLine.setmStartY(mRectTopMargin + (i * height));
			mDashScaleLine.setmEndX(mWidth - mRectRightMargin);
			mDashScaleLine.setmEndy(mDashScaleLine.getmStartY());
			lineController.draw(mCanvas, mDashScaleLine);
		}

	}

	/**
	 * Keeps the cars whose license year, as a string in the default time zone, equals year. A date
	 * that fails to parse becomes millisecond 0, so that car falls in the epoch's year, 1970 or
	 * 1969 depending on the zone.
	 */
	public List<ReportPriceUnitModel> filterYear(List<ReportPriceUnitModel> cars, String year) {
		List<ReportPriceUnitModel> priceUnitModels = new ArrayList<ReportPriceUnitModel>();
		Calendar calendar = Calendar.getInstance();
		for (int i = 0; i < cars.size(); i++) {
			calendar.setTime(new Date(timeConversion(cars.get(i).getLicense_date())));
			if (String.valueOf(calendar.get(Calendar.YEAR)).equals(year)) {
				priceUnitModels.add(cars.get(i));
			}
		}
		return priceUnitModels;
	}

	public float getPriceLocationX(int month, int width, Rect rect) {
		// The column is cut into twelve month slots, with each marker mid-slot and December
		// leftmost. Example: a 120 px column gives 10 px slots, so month 12 lands at left + 5 and
		// month 1 at left + 115.
		float width1 = width / 12.0f;
		return width1 / 2 + ((12 - month) * width1 + rect.left);
	}

	public float getPriceLocationY(float price, float maxPrice, Rect rect) {
		// Linear price-to-height mapping, measured from the box top. Example: a 400 px box with
		// price 30 and maximum 60 gives 400 − 200 = 200; maxPrice must be non-zero.
		float height = rect.height() * price / maxPrice;
		return rect.height() - height;
	}

	public int mathK(float price) {
		// Step between scale labels: 1 for prices up to 10, otherwise floor(price / 10) + 1, e.g.
		// 57 → 6 and 120 → 13.
		return price <= 10 ? 1 : (int) (price / 10) + 1;
	}

	public int mathN(float price, int unitValue) {
		// Number of labels: one more than the whole steps in the price, so the scale top lies
		// above the price; unitValue must be non-zero, and mathK never returns less than 1.
		return (int) (price / unitValue) + 1;
	}

	@Override
	public void run() {
		// The thread was built without a Runnable, so super.run() does nothing.
		super.run();

		mCanvas.drawColor(Color.WHITE);//背景设置
		List<ReportPriceUnitModel> cars = mReportPriceModel.getCars();
		List<String> license_years = mReportPriceModel.getLicense_years();

		/*绘制 左侧刻度*/
		drawScale(cars);

		/*绘制向上箭头和向右箭头*/
		drawArrows();

		/*绘制 定位线*/
		drawLocationLine();

		/*绘制底部刻度*/
		drawBottomScale(license_years);

		// Stripes come after the bottom scale because they read its frame, and before the
		// gridlines and markers, which are painted over them.
		drawRect(license_years);

		/*绘制刻度虚线*/
		drawScaleDashLine(cars);
		/*绘制每年点图*/
		drawRoundPic(cars, license_years);
	}

	public long timeConversion(String dateString) {
		// Parses text in the pattern's year-then-month form into the first millisecond of that
		// month in the default time zone; on a ParseException it prints the trace and returns 0.
		SimpleDateFormat elapsedTimeFormat = new SimpleDateFormat("yyyy年MM月");
		Date date = null;
		long time = 0;

		try {
			date = elapsedTimeFormat.parse(dateString);
			time = date.getTime();

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;//距离1970年多少毫秒
	}

}
