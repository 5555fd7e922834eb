/*
 * Draws a fixed-size panel that shows a series approximation of pi, adding one more term of the
 * series on every redraw. The view holds the running term, sum and term count in fields, so each
 * onDraw advances the result by one step. Touches cycle a flag through the values 0, 1 and 2. At
 * 1, onDraw keeps invalidating itself, so terms advance every frame. At 2 the automatic redraws
 * stop, and going back to 0 resets the series. MainActivity.ritsu must be set before drawing for
 * the image to be scaled by density.
 */
package jp.raltarex.wuena.mymatsunagaf1eng;

import static java.lang.Math.sqrt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyMatsunagaf1Eng extends View {


    /**
     * Decoded once in init and rescaled again on every onDraw call.
     */
    private Bitmap bitmap1 = null;
    /**
     * Touch state: 1 keeps redrawing, 2 pauses, and 0 means the series was just reset.
     */
    int flag=0;
    int ct=0;

    double pai=0.0;
    /**
     * sb is the current term and sa is the running sum. Both start at 1, which is the first term
     * of the series.
     */
    double sa=1,sb=1;
    int count;


    public MyMatsunagaf1Eng(Context context) {
        super(context);
        init(context);
    }

    public MyMatsunagaf1Eng(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyMatsunagaf1Eng(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }



    private void init(Context context) {
        bitmap1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.seki);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();

        paint.setColor(Color.BLUE);
        paint.setAlpha(50);
        // The panel's top-left sits at (width/2-360, height/2-600), so every drawing offset below
        // is fixed in pixels from that point.
        canvas.drawRect(getWidth()/2-360+10,getHeight()/2-600+10,getWidth()/2-360+710,getHeight()/2-600+1190,paint);

        paint.setAlpha(10000);
        paint.setColor(Color.BLUE);
        // Each pass moves the border rectangle one pixel inward, which gives a frame three pixels
        // thick.
        for(int i=0;i<3;i++){
            canvas.drawLine(getWidth()/2-360+10+i,getHeight()/2-600+10+i,getWidth()/2-360+10+i,getHeight()/2-600+1190-i,paint);
            canvas.drawLine(getWidth()/2-360+10+i,getHeight()/2-600+1190-i,getWidth()/2-360+710-i,getHeight()/2-600+1190-i,paint);
            canvas.drawLine(getWidth()/2-360+710-i,getHeight()/2-600+1190-i,getWidth()/2-360+710-i,getHeight()/2-600+10+i,paint);
            canvas.drawLine(getWidth()/2-360+710-i,getHeight()/2-600+10+i,getWidth()/2-360+10+i,getHeight()/2-600+10+i,paint);
        }

        float scale_x,scale_y;
        // A density of 480 gives a scale of 320/480, about 0.67. A value of 0 means the density
        // was never set, and the scale stays at 1 so the division is skipped.
        if(MainActivity.ritsu!=0){
            scale_x =(float)(320.0/MainActivity.ritsu);
            scale_y =(float)(320.0/MainActivity.ritsu);
        }
        else{
            scale_x=1.0f;
            scale_y=1.0f;
        }

        Matrix matrix=new Matrix();
        matrix.postScale(scale_x,scale_y);

        Bitmap picture1=Bitmap.createBitmap(bitmap1,0,0,bitmap1.getWidth(),bitmap1.getHeight(),matrix, true);

        if(picture1!=null){

            canvas.drawBitmap(picture1,getWidth()/2-360+255,getHeight()/2-600+150,paint);

        }



        paint.setTextSize(38);
        canvas.drawText("【Yoshisuke Matsunaga`s Formula 1】",getWidth()/2-360+30,getHeight()/2-600+80,paint);
        paint.setTextSize(35);
        canvas.drawText("（Find an approximaion of pi）",getWidth()/2-360+185-65,getHeight()/2-600+130,paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(30);
        canvas.drawText("＜Convergence is fast＞",getWidth()/2-360+255-70,getHeight()/2-600+415,paint);
        paint.setColor(Color.BLUE);
        paint.setTextSize(30);
        canvas.drawText("Copyright(C) Kenta 2021.9.8",getWidth()/2-360+165,getHeight()/2-600+1130,paint);

        // Each call multiplies the term by ct²/((2ct+1)(2ct+2)). For ct=1 this gives 1/12 and a
        // sum of 13/12, so pi is about √9.75, or 3.1225. For ct=2 the term becomes 1/90 and the
        // result is about 3.1385. Any redraw, including one the system starts, adds a term.
        ct++;
        sb*=(double)(ct*ct)/((ct*2+1)*(ct*2+2));
        sa+=sb;
        pai=sqrt(sa*9.0);

        paint.setColor(Color.BLACK);
        paint.setTextSize(35);
        // Adds one to ct because the starting term 1 counts as a term.
        canvas.drawText("Number of terms =  "+(ct+1),getWidth()/2-360+30,getHeight()/2-600+510,paint);
        canvas.drawText("Approximation of pi",getWidth()/2-360+30,getHeight()/2-600+590,paint);

        // Draws a doubled horizontal bar with a three-pixel slanted stroke at its left end, which
        // forms the radical sign over the formula text.
        canvas.drawLine(getWidth()/2-360+60+18-15,getHeight()/2-600+365+250-1-10,getWidth()/2-360+460+18+200+10,getHeight()/2-600+365+250-1-10,paint);
        canvas.drawLine(getWidth()/2-360+60+18-15,getHeight()/2-600+365+250-10,getWidth()/2-360+460+18+200+10,getHeight()/2-600+365+250-10,paint);
        canvas.drawLine(getWidth()/2-360+60+18-15,getHeight()/2-600+365+250-10,getWidth()/2-360+55+18-15,getHeight()/2-600+375+250-10,paint);
        canvas.drawLine(getWidth()/2-360+60+18-1-15,getHeight()/2-600+365+250-10,getWidth()/2-360+55+18-1-15,getHeight()/2-600+375+250-10,paint);
        canvas.drawLine(getWidth()/2-360+60+18-2-15,getHeight()/2-600+365+250-10,getWidth()/2-360+55+18-2-15,getHeight()/2-600+375+250-10,paint);

        canvas.drawText("=√9{1+1^2/(3･4)+(1^2･2^2)/(3･4･5･6)+･･}",getWidth()/2-360+20,getHeight()/2-600+650-10,paint);

        paint.setColor(Color.BLUE);
        canvas.drawText("="+pai,getWidth()/2-360+20,getHeight()/2-600+710-20,paint);
        paint.setColor(Color.BLACK);
        canvas.drawText("Pi π",getWidth()/2-360+30,getHeight()/2-600+790,paint);
        canvas.drawText("=3.1415926535897932･･･",getWidth()/2-360+20,getHeight()/2-600+840,paint);

        paint.setTextSize(30);
        canvas.drawText("Touch the screen to activate.",getWidth()/2-360+50,getHeight()/2-600+950,paint);
        canvas.drawText("Touch the screen again to stop the auto.",getWidth()/2-360+50,getHeight()/2-600+990,paint);
        canvas.drawText("If you touch it further,it will be initialized.",getWidth()/2-360+50,getHeight()/2-600+1030,paint);
        canvas.drawText("When the screen goes dark,touch the title bar !",getWidth()/2-360+50,getHeight()/2-600+1070,paint);


        // Invalidating from inside onDraw asks for the next frame, so while flag is 1 a new term
        // is added on every frame.
        if(flag==1)invalidate();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Any touch also calls invalidate below, so when the state is 2 or 0 the touch still draws
        // once and adds one term.
        flag++;
        flag%=3;
        if(flag==0){
            // After the reset, the redraw that follows computes ct=1 again.
            ct=0;sa=1;sb=1;
        }
        invalidate();

        // Returning false leaves the gesture unconsumed, so later events of the same touch are not
        // sent here and each touch advances flag only once.
        return false;
    }
}
