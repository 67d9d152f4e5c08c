/*
 * Animates a dark backdrop with ten soft white diagonal light bands that drift downward. Each size
 * change stores the new dimensions, rebuilds the beams and restarts an endless animator. Every
 * tick moves each beam and its pulse phase, then invalidates so onDraw paints the list again. The
 * beam list, the shared Paint and the size fields carry state between these steps, and
 * setIntensity scales every beam's opacity from the next frame on. Detaching cancels the animator,
 * and only a later size change starts it again.
 */
package cool.dingstock.running.ui.rank.friend;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BeamsBackgroundView extends View {
    private static final int BEAM_COUNT = 10;
    private static final float MIN_OPACITY = 0.12f;
    private static final float MAX_OPACITY = 0.38f;
    private static final float BLUR_RADIUS = 35f;
    private static final float MIN_SPEED = 0.6f;
    private static final float MAX_SPEED = 1.2f;

    private final List<Beam> beams = new ArrayList<>();
    private final Paint paint = new Paint();
    private final Random random = new Random();
    private int width;
    private int height;
    private ValueAnimator animator;
    /**
     * Multiplier applied to every beam's alpha in drawBeam; setIntensity sets it to 0.7, 0.85 or
     * 1.0.
     */
    private float intensity = 1f;
    private BlurMaskFilter blurFilter;

    /**
     * Mutable per-beam state. x and y are the canvas origin of the beam, angle is in degrees,
     * speed is pixels added to y per animator update, and pulse is a phase in radians fed to sin.
     */
    public static class Beam {
        float x;
        float y;
        float width;
        float length;
        float angle;
        float speed;
        float opacity;
        float pulse;
        float pulseSpeed;
    }

    public BeamsBackgroundView(Context context) {
        this(context, null);
    }

    public BeamsBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeamsBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        blurFilter = new BlurMaskFilter(BLUR_RADIUS, BlurMaskFilter.Blur.NORMAL);
        setBackgroundColor(Color.parseColor("#121212"));
    }

    /**
     * Any level other than the three known names falls back to full strength; a null level throws,
     * as any switch on a String does.
     */
    public void setIntensity(String level) {
        switch (level) {
            case "subtle":
                intensity = 0.7f;
                break;
            case "medium":
                intensity = 0.85f;
                break;
            case "strong":
                intensity = 1.0f;
                break;
            default:
                intensity = 1.0f;
        }
    }

    /**
     * Beams are sized from the view's height and spread across its width, so they can only be
     * built once real dimensions are known.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        createBeams();
        startAnimation();
    }

    private void createBeams() {
        beams.clear();
        for (int i = 0; i < BEAM_COUNT; i++) {
            beams.add(createBeam(i));
        }
    }

    private Beam createBeam(int index) {
        Beam beam = new Beam();
        
        // Stacks beams above the top edge. With height 1000 the spacing is 100, so index 3 starts
        // with y between -400 and -300 and enters later than index 0.
        float beamSpacing = height / (float) BEAM_COUNT;
        // Picks x from -0.25 to 1.25 times the width, so tilted beams also reach the corners;
        // width 400 gives -100 to 500.
        beam.x = (random.nextFloat() * width * 1.5f) - (width * 0.25f);
        beam.y = -index * beamSpacing - (random.nextFloat() * beamSpacing);
        
        beam.width = 50 + random.nextFloat() * 90;
        beam.length = height * 4;
        beam.angle = 135 + (random.nextFloat() - 0.5f) * 10;
        beam.speed = MIN_SPEED + random.nextFloat() * (MAX_SPEED - MIN_SPEED);
        
        beam.opacity = MIN_OPACITY + random.nextFloat() * (MAX_OPACITY - MIN_OPACITY);
        beam.pulse = random.nextFloat() * (float)(Math.PI * 2);
        beam.pulseSpeed = 0.02f + random.nextFloat() * 0.03f;
        
        return beam;
    }

    private void startAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // Each 16 ms cycle repeats forever and the animated value is never read. The tick only
        // drives updateBeams, so motion is counted per frame rather than per elapsed time.
        animator.setDuration(16);
        animator.addUpdateListener(animation -> {
            updateBeams();
            invalidate();
        });
        animator.start();
    }

    private void updateBeams() {
        for (int i = 0; i < beams.size(); i++) {
            Beam beam = beams.get(i);
            beam.y += beam.speed;
            beam.pulse += beam.pulseSpeed;
            
            // A beam whose origin has passed the bottom edge is replaced in place, at the same
            // index.
            if (beam.y > height) {
                beams.set(i, createNewBeam());
            }
        }
        
        while (beams.size() < BEAM_COUNT) {
            beams.add(createNewBeam());
        }
    }

    /**
     * Uses the same ranges as createBeam, except that width runs from 80 to 170 instead of 50 to
     * 140.
     */
    private Beam createNewBeam() {
        Beam beam = new Beam();
        beam.x = (random.nextFloat() * width * 1.5f) - (width * 0.25f);
        beam.y = -beam.length;
        beam.width = 80 + random.nextFloat() * 90;
        beam.length = height * 4;
        beam.angle = 135 + (random.nextFloat() - 0.5f) * 10;
        beam.speed = MIN_SPEED + random.nextFloat() * (MAX_SPEED - MIN_SPEED);
        beam.opacity = MIN_OPACITY + random.nextFloat() * (MAX_OPACITY - MIN_OPACITY);
        beam.pulse = random.nextFloat() * (float)(Math.PI * 2);
        beam.pulseSpeed = 0.02f + random.nextFloat() * 0.03f;
        return beam;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        for (Beam beam : beams) {
            drawBeam(canvas, beam);
        }
    }

    private void drawBeam(Canvas canvas, Beam beam) {
        canvas.save();
        canvas.translate(beam.x, beam.y);
        canvas.rotate(beam.angle);

        // The pulse factor swings between 0.6 and 1.0 as the phase advances.
        float pulseOpacity = 0.8f + (float) Math.sin(beam.pulse) * 0.2f;
        // For example, opacity 0.3, a sine of 0 and intensity 0.85 give 0.3 × 0.8 × 0.85 = 0.204,
        // so the peak alpha below is 52 and the half stops are 26.
        float finalOpacity = beam.opacity * pulseOpacity * intensity;

        // Alpha ramps from clear at both ends to full finalOpacity between 40% and 60% of the beam
        // length, so each band fades in and out along its axis.
        int[] colors = {
            Color.argb(0, 255, 255, 255),
            Color.argb((int)(finalOpacity * 128), 255, 255, 255),
            Color.argb((int)(finalOpacity * 255), 255, 255, 255),
            Color.argb((int)(finalOpacity * 255), 255, 255, 255),
            Color.argb((int)(finalOpacity * 128), 255, 255, 255),
            Color.argb(0, 255, 255, 255)
        };

        float[] stops = {0f, 0.1f, 0.4f, 0.6f, 0.9f, 1f};

        LinearGradient gradient = new LinearGradient(0, 0, 0, beam.length, colors, stops, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        paint.setMaskFilter(blurFilter);

        // Draws in the rotated frame: the rectangle is centred on the origin across its width and
        // runs along the local y axis for the full length, the same span as the gradient.
        canvas.drawRect(-beam.width / 2f, 0, beam.width / 2f, beam.length, paint);

        // Clears the per-beam gradient and blur from the shared Paint before the canvas transform
        // is restored.
        paint.setShader(null);
        paint.setMaskFilter(null);
        canvas.restore();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless ticks so that updates and invalidations do not continue for a detached
        // view.
        if (animator != null) {
            animator.cancel();
        }
    }
}
