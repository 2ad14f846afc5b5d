package com.norrevo.csyj.view.view.reportprice.reportpricedrawview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.norrevo.csyj.view.view.reportprice.ReportPriceModel;
import com.norrevo.csyj.view.view.reportprice.reportpricedrawtask.ReportPriceDrawThread;

/**
 * 车源报价分布图：数据交给 ReportPriceDrawThread 在本视图的画布上绘制
 */
public class ReportPriceCustomView extends View {

	ReportPriceModel mReportPriceModel;

	public ReportPriceCustomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 传入报价数据并重绘
	 */
	public void delivery(ReportPriceModel reportPriceModel) {
		this.mReportPriceModel = reportPriceModel;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 没有数据或还没有尺寸时不画
		if (mReportPriceModel == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		// 在绘制回调里同步执行绘制步骤（画布只在 onDraw 期间有效）
		new ReportPriceDrawThread(mReportPriceModel, getContext(), canvas,
				getWidth(), getHeight()).run();
	}
}
