/*
 * Builds a turntable widget by stacking a full-size WheelSurfPanView and a centered pointer image
 * inside a RelativeLayout. Each constructor runs initView, which reads an optional pointer
 * drawable from XML and sends pointer taps to rotateListener. Callers then pass a WheelSurfConfig
 * to setConfig, which copies only its nonzero and non-null values onto the pan view and redraws
 * it, and call rotateTo to forward a position to the pan. onMeasure makes the layout square from
 * its measured width and, on the first pass, scales the pointer to 32 percent of that width.
 * createRotatedBitmaps turns each icon bitmap to its slot angle.
 */
package com.pelritec.shiguang.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.sdk.commonsdk.biz.proguard.wheel.RotateListener;
import com.pelritec.shiguang.R;

import java.util.ArrayList;
import java.util.List;

public class WheelSurfView extends RelativeLayout {

    /**
     * Drawing surface for the wheel, created in initView and sized to fill this layout.
     */
    public WheelSurfPanView panView;
    /**
     * Pointer is added after panView, so it is drawn on top of it and gets the taps in its area.
     */
    public ImageView centerImage;
    /**
     * Called with the pointer view when the pointer is tapped; while null, taps do nothing.
     */
    public RotateListener rotateListener;
    /**
     * True until the first onMeasure, which uses it so the pointer-resizing listener is registered
     * only once.
     */
    public boolean firstMeasure = true;
    /**
     * Stays null when no attributes are given and is 0 when the attribute is absent; both cases
     * fall back to R.drawable.node.
     */
    public Integer imageResId;

    /**
     * Static accessor the anonymous layout listener in onMeasure uses to reach centerImage.
     */
    public static ImageView getCenterImage(WheelSurfView wheelSurfView) {
        return wheelSurfView.centerImage;
    }
    /**
     * Runs from each constructor, so panView and centerImage exist before setConfig,
     * setRotateListener or onMeasure can use them.
     */
    public final void initView(Context context,AttributeSet attrs){
        if(attrs!=null){
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.wheelSurfView);
            try {
                // Reads the attribute at index 2 of the wheelSurfView styleable, giving 0 when it
                // is not set.
                imageResId = array.getResourceId(2,0);
            }finally {
                // Recycled in finally so the typed array is released even if reading it throws.
                array.recycle();
            }
        }

        //1.加载转盘
        panView=new WheelSurfPanView(context,attrs);
        LayoutParams panParams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        panParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        panView.setLayoutParams(panParams);
        addView(panView);

        //2.加载指针
        centerImage=new ImageView(context);
        if (imageResId == null || imageResId == 0) {
            centerImage.setImageResource(R.drawable.node);;
        }else {
            centerImage.setImageResource(imageResId);
        }
        LayoutParams imgParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        imgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        centerImage.setLayoutParams(imgParams);
        addView(centerImage);
        //3.指针的监听事件
        centerImage.setOnClickListener(v -> onCenterClick(v));
    }

    private void onCenterClick(View v) {
        if(rotateListener !=null){
            rotateListener.rotateBefore((ImageView) v);
        }
    }

    //转动到某个位置
    public void rotateTo(int pos){
        // Does nothing while panView is null.
        if(panView!=null){
            panView.startRotate(pos);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a default size of 0, an UNSPECIFIED spec measures 0, while AT_MOST and EXACTLY
        // measure the spec's size.
        int width=getDefaultSize(0,widthMeasureSpec);
        int height=getDefaultSize(0,heightMeasureSpec);
        setMeasuredDimension(width,height);

        int w= getMeasuredWidth();
        // The measured width becomes an exact spec for both axes, so the layout ends up square: a
        // 1080 wide, 1500 tall slot gives 1080 by 1080.
        int measureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        if(firstMeasure){
            firstMeasure=false;
            //调整图片的大小
            centerImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed before resizing, so the setLayoutParams call below, which triggers
                    // another layout, does not run this again.
                    WheelSurfView.getCenterImage(WheelSurfView.this).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                   float w1 = getCenterImage(WheelSurfView.this).getMeasuredWidth();
                   float h1 = getCenterImage(WheelSurfView.this).getMeasuredHeight();
                    ViewGroup.LayoutParams param = getCenterImage(WheelSurfView.this).getLayoutParams();
                    // Width is 32 percent of the wheel width and height keeps the pointer's
                    // measured aspect ratio: for w = 1000 and a 100 by 150 pointer, the result is
                    // 320 by 480.
                    param.width = (int) (w*0.32);
                    param.height = (int) (w*0.32*h1/w1);
                    getCenterImage(WheelSurfView.this).setLayoutParams(param);
                }
            });
        }
        // The superclass measures the children with the square spec, and its result replaces the
        // dimension set above.
        super.onMeasure(measureSpec, measureSpec);

    }
    /**
     * A field left at 0 or null keeps the pan's current value, so no setting can be reset to 0
     * through here. The Integer resource fields must not be null, because comparing them with 0
     * unboxes them.
     */
    public void setConfig(final WheelSurfConfig config){
        if(WheelSurfConfig.getColors(config)!=null) panView.setmColors(WheelSurfConfig.getColors(config));
        if(WheelSurfConfig.getDescriptions(config)!=null) panView.setmDeses(WheelSurfConfig.getDescriptions(config));
        if(WheelSurfConfig.getHuanImgRes(config)!=0) panView.setmHuanImgRes(WheelSurfConfig.getHuanImgRes(config));
        if(WheelSurfConfig.getIcons(config)!=null) panView.setmIcons(WheelSurfConfig.getIcons(config));
        if(WheelSurfConfig.getMainImgRes(config)!=0) panView.setmMainImgRes(WheelSurfConfig.getMainImgRes(config));
        if(WheelSurfConfig.getMinTimes(config)!=0) panView.setmMinTimes(WheelSurfConfig.getMinTimes(config));
        if(WheelSurfConfig.getTextColor(config)!=0) panView.setmTextColor(WheelSurfConfig.getTextColor(config));
        if(WheelSurfConfig.getTextSize(config)!=0) panView.setmTextSize(WheelSurfConfig.getTextSize(config));
        if(WheelSurfConfig.getType(config)!=0) panView.setmType(WheelSurfConfig.getType(config));
        if(WheelSurfConfig.getVarTime(config)!=0) panView.setmVarTime(WheelSurfConfig.getVarTime(config));
        if(WheelSurfConfig.getTypeNum(config)!=0) panView.setmTypeNum(WheelSurfConfig.getTypeNum(config));
        // Only the pointer image is set on this view; every other value goes to panView.
        if(config.centerImgRes!=0) centerImage.setImageResource(config.centerImgRes);
        // Redraws the pan once, after all setters have run.
        panView.refresh();
    }
    /**
     * The same listener goes to the pan view and is also kept here for pointer taps.
     */
    public void setRotateListener(RotateListener listener){
        panView.setRotateListener(listener);
        rotateListener=listener;
    }

    /**
     * Item i is turned by i times 360 divided by the list size, so four icons are turned 0, 90,
     * 180 and 270 degrees. An empty list gives an empty result, since the loop never runs.
     */
    public static List<Bitmap> createRotatedBitmaps(final List<Bitmap> imgs){
        float angle = (float) (360.0 / imgs.size());
        List<Bitmap> mRotatedBitmaps=new ArrayList<Bitmap>();
        for(int index=0;index<imgs.size();index++){
            Bitmap bm = imgs.get(index);
            int width = bm.getWidth();
            int height = bm.getHeight();
            Matrix matrix = new Matrix();
            // Scaling by 1 keeps the size; only the rotation has an effect.
            matrix.postScale(1.0F, 1.0F);
            // 按序号旋转对应的角度
            matrix.postRotate(index * angle);
            // 得到新的图片
            Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix,
                    true);
            mRotatedBitmaps.add(newbm);
        }
        return mRotatedBitmaps;
    }
    /**
     * Fluent holder of wheel settings for setConfig: each setter returns this object and build
     * returns the same instance without copying.
     */
    public static final class WheelSurfConfig{
        public int type=0;//转动的类型
        public Integer[] colors;//转盘块的颜色
        public String[] descriptions;//描述
        public Integer huanImgRes=0;//外圈
        public Integer centerImgRes=0;//指针
        public List<Bitmap> icons;
        public Integer mainImgRes=0;//中心转盘背景
        public int minTimes=0;//最小圈数
        public int typeNum=0;//转盘块的个数
        public int varTime=0;//转盘变速次数
        public float textSize=0f;//转盘文字的大小
        public int textColor=0;//转盘文字的颜色
        public final WheelSurfConfig build(){
            return this;
        }
        public final WheelSurfConfig setType(int type) {
            this.type = type;
            return this;
        }
        public  final WheelSurfConfig setColors(Integer[] colors) {
            this.colors = colors;
            return this;
        }
        public  final WheelSurfConfig setDescriptions(String[] descriptions) {
            this.descriptions = descriptions;
            return this;
        }
        public  final  WheelSurfConfig setHuanImgRes(Integer huanImgRes) {
            this.huanImgRes = huanImgRes;
            return this;
        }
        public  final  WheelSurfConfig setCenterImgRes(int handImgRes) {
            this.centerImgRes = handImgRes;
            return this;
        }
        public final WheelSurfConfig setIcons(List<Bitmap> icons) {
            this.icons = icons;
            return this;
        }
        public  final WheelSurfConfig setMainImgRes(Integer mainImgRes) {
            this.mainImgRes = mainImgRes;
            return this;
        }
        public final WheelSurfConfig setMinTimes(int minTimes) {
            this.minTimes = minTimes;
            return this;
        }
        public final  WheelSurfConfig setTypeNum(int typeNum) {
            this.typeNum = typeNum;
            return this;
        }

        public final WheelSurfConfig setVarTime(int varTime) {
            this.varTime = varTime;
            return this;
        }
        public  final WheelSurfConfig setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public final WheelSurfConfig setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * setConfig reads every field through these getters except centerImgRes, which it reads
         * directly.
         */
        public static int getType(WheelSurfConfig wheelSurfConfig) {
            return wheelSurfConfig.type;
        }
        public static Integer[] getColors(WheelSurfConfig wheelSurfConfig) {
            return wheelSurfConfig.colors;
        }
        public static Integer getHuanImgRes(WheelSurfConfig wheelSurfConfig) {
            return wheelSurfConfig.huanImgRes;
        }
        public static String[] getDescriptions(WheelSurfConfig wheelSurfConfig) {
            return wheelSurfConfig.descriptions;
        }
        public static List getIcons(WheelSurfConfig wheelSurfConfig) {
            return wheelSurfConfig.icons;
        }
        public static Integer getMainImgRes(WheelSurfConfig wheelSurfConfig) {
            return wheelSurfConfig.mainImgRes;
        }
        public static int getMinTimes(WheelSurfConfig wheelSurfConfig) {
            return wheelSurfConfig.minTimes;
        }
        public static int getTypeNum(WheelSurfConfig wheelSurfConfig) {
            return wheelSurfConfig.typeNum;
        }
        public static int getVarTime(WheelSurfConfig wheelSurfConfig) {
            return wheelSurfConfig.varTime;
        }
        public static float getTextSize(WheelSurfConfig wheelSurfConfig) {
            return wheelSurfConfig.textSize;
        }
        public static int getTextColor(WheelSurfConfig wheelSurfConfig) {
            return wheelSurfConfig.textColor;
        }
    }

    /**
     * Every constructor calls initView after the superclass constructor, so the child views exist
     * before the first measure.
     */
    public WheelSurfView(Context context) {
        super(context);
        initView(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public WheelSurfView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

}
