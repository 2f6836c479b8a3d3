/*
 * A holder of three untyped fields whose meaning depends on the constructor used. Built from a
 * Context and a TypedArray, it reads styled attributes, resolving resource ids through AppCompat
 * first and keeping a reusable TypedValue in cachedValue for fonts. The no-argument and Method
 * constructors hold reflective AutoCompleteTextView methods, and the (Context, int) constructor
 * holds an inflated layout and its button. For the camera, chooseOptimalPreviewSize stores the
 * screen size in attributes and the chosen preview size in cachedValue, which configureCamera
 * reads, so it must be called first.
 */
package app.lottery;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.res.ResourcesCompat;

import com.tk.vietlottmega645.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ThemedAttributes {
    /**
     * Each of the three fields holds a different type depending on the constructor; methods cast
     * them unchecked, so calling one on an instance built another way throws ClassCastException.
     */
    public Object context;

    public Object attributes;

    public Object cachedValue;

    /**
     * Throws UnsupportedClassVersionError on API 29 and above; the no-argument constructor calls
     * it before any reflection.
     */
    public static void checkApiBelow29() {
        if (Build.VERSION.SDK_INT >= 29) {
            throw new UnsupportedClassVersionError("This function can only be used for API Level < 29.");
        }
    }
    public boolean getBoolean(int index, boolean defValue) {
        return ((TypedArray) attributes).getBoolean(index, defValue);
    }

    /**
     * Tries the resource id through AppCompatResources first. It falls back to the TypedArray when
     * the attribute is unset, when it has no resource id (such as an inline color), or when
     * AppCompat returns null.
     */
    public ColorStateList getColorStateList(int index) {
        TypedArray typedArray = (TypedArray) attributes;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList((Context) context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public int getDimensionPixelOffset(int index, int defValue) {
        return ((TypedArray) attributes).getDimensionPixelOffset(index, defValue);
    }

    public int getDimensionPixelSize(int index, int defValue) {
        return ((TypedArray) attributes).getDimensionPixelSize(index, defValue);
    }

    /**
     * Same order as getColorStateList, except a null from DrawableResources is returned as is
     * instead of falling back to the TypedArray.
     */
    public Drawable getDrawable(int index) {
        TypedArray typedArray = (TypedArray) attributes;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return AppCompatResources.getDrawable((Context) context, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Unlike getDrawable, there is no TypedArray fallback: an unset attribute, or one without a
     * resource id, gives null. The lookup runs while holding the shared AppCompatDrawableManager's
     * lock.
     */
    public Drawable getCachedDrawable(int index) {
        if (((TypedArray) attributes).hasValue(index)) {
            int resourceId = ((TypedArray) attributes).getResourceId(index, 0);
            if (resourceId != 0) {
                AppCompatDrawableManager resourceManager = AppCompatDrawableManager.get();
                Context context = (Context) this.context;
                synchronized (resourceManager) {
                    Drawable drawable = resourceManager.getDrawable(context, resourceId);
                    return drawable;
                }
            }
        }
        return null;
    }

    /**
     * Returns null when the attribute has no resource id. Otherwise one TypedValue, created on the
     * first call and reused afterward, serves as scratch space for ResourcesCompat.getFont.
     */
    public Typeface getFont(int index, int styleAttribute, ResourcesCompat.FontCallback fontCallback) {
        int resourceId = ((TypedArray) attributes).getResourceId(index, 0);
        if (resourceId == 0) {
            return null;
        }
        if (cachedValue == null) {
            cachedValue = new TypedValue();
        }
        Context context = (Context) this.context;
        TypedValue value = (TypedValue) cachedValue;
        return ResourcesCompat.getFont(context, resourceId, value, styleAttribute, fontCallback);
    }

    public int getInt(int index, int defValue) {
        return ((TypedArray) attributes).getInt(index, defValue);
    }


    public int getResourceId(int index, int defValue) {
        return ((TypedArray) attributes).getResourceId(index, defValue);
    }

    public String getString(int index) {
        return ((TypedArray) attributes).getString(index);
    }

    public CharSequence getText(int index) {
        return ((TypedArray) attributes).getText(index);
    }

    public boolean hasValue(int index) {
        return ((TypedArray) attributes).hasValue(index);
    }


    /**
     * After this the TypedArray goes back to the system pool, so no getter may be called on this
     * instance again.
     */
    public void recycle() {
        ((TypedArray) attributes).recycle();
    }

    /**
     * defStyleRes is 0, so defaults come only from defStyleAttr and the theme.
     */
    public static ThemedAttributes obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new ThemedAttributes(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    public void chooseOptimalPreviewSize(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        Display defaultDisplay = ((WindowManager) ((Context) context).getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int screenWidth = defaultDisplay.getWidth();
        int screenHeight = defaultDisplay.getHeight();
        Point cameraResolution = new Point(screenWidth, screenHeight);
        // Replaces whatever attributes held with the screen size in pixels.
        attributes = cameraResolution;

        List<Camera.Size> supportedPreviewSizes = new ArrayList<>(parameters.getSupportedPreviewSizes());
        // Candidates are ordered by the comparator built with 4 and this instance. Since only a
        // strictly smaller ratio difference replaces the best, ties go to the earlier size.
        Collections.sort(supportedPreviewSizes, new sorting.NumberComparator(4, this));

        // The screen is compared in landscape, like the candidates below: a 1080 x 1920 screen
        // gives 1920 / 1080 = 1.78.
        int hResolution = Math.max(cameraResolution.x, cameraResolution.y);
        int vResolution = Math.min(cameraResolution.x, cameraResolution.y);
        float cameraAspectRatio = (float) hResolution / vResolution;

        Point bestResolution = null;
        float previousRatioDifference = Float.POSITIVE_INFINITY;

        for (Camera.Size classResolution : supportedPreviewSizes) {
            int width = classResolution.width;
            int height = classResolution.height;
            int resolutionSize = width * height;

            // Only sizes with an area from 150400 to 480000 pixels are considered: 640 x 480 =
            // 307200 passes, while 1280 x 720 = 921600 is skipped.
            if (resolutionSize < 150400) continue;
            if (resolutionSize > 480000) continue;  // 800 * 600

            // Compare in landscape orientation regardless of how the size is reported
            boolean isCandidatePortrait = width < height;
            int maybeFlippedWidth = isCandidatePortrait ? height : width;
            int maybeFlippedHeight = isCandidatePortrait ? width : height;

            // The stored Point keeps the size as reported, not flipped, so it can go straight to
            // setPreviewSize.
            Point candidateResolution = new Point(width, height);
            // An exact landscape match ends the search; otherwise the closest aspect ratio wins.
            // With a 1920 x 1080 screen at 1.78, 800 x 480 differs by 0.11 and beats 640 x 480 at
            // 0.44. A screen whose area exceeds the cap can never match exactly.
            if (maybeFlippedWidth == hResolution && maybeFlippedHeight == vResolution) {
                bestResolution = candidateResolution;
                break;
            } else {
                float hCandidate = maybeFlippedWidth;
                float vCandidate = maybeFlippedHeight;
                float ratioDifference = Math.abs(hCandidate / vCandidate - cameraAspectRatio);

                if (ratioDifference < previousRatioDifference) {
                    bestResolution = candidateResolution;
                    previousRatioDifference = ratioDifference;
                }
            }
        }

        // When no size falls in the range, the camera's current preview size is kept.
        if (bestResolution == null) {
            Camera.Size defaultPreview = parameters.getPreviewSize();
            bestResolution = new Point(defaultPreview.width, defaultPreview.height);
        }
        cachedValue = bestResolution;
    }

    /**
     * Picks the first supported focus mode in the order continuous-video, continuous-picture,
     * auto, then macro, edof, and leaves the focus mode untouched if none is supported. It reads
     * the Point that chooseOptimalPreviewSize put in cachedValue, so it must run after that
     * method.
     */
    public void configureCamera(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        if (parameters == null) {
            return;
        }

        final List<String> supportedFocusModes = parameters.getSupportedFocusModes();
        final String[] desiredFocusModes = {
                "continuous-video", "continuous-picture", "auto"
        };

        String focusMode = null;
        if (supportedFocusModes != null) {
            for (String mode : desiredFocusModes) {
                if (supportedFocusModes.contains(mode)) {
                    focusMode = mode;
                    break;
                }
            }
        }

        if (focusMode == null) {
            List<String> supportedFocusModes2 = parameters.getSupportedFocusModes();
            final String[] desiredFocusModes2 = {
                    "macro", "edof"
            };

            String focusMode2 = null;
            if (supportedFocusModes2 != null) {
                for (String mode2 : desiredFocusModes2) {
                    if (supportedFocusModes2.contains(mode2)) {
                        focusMode2 = mode2;
                        break;
                    }
                }
            }
            focusMode = focusMode2;
        }

        if (focusMode != null) {
            parameters.setFocusMode(focusMode);
        }

        Point previewSize = (Point) cachedValue;
        parameters.setPreviewSize(previewSize.x, previewSize.y); // Set preview resolution
        // setDisplayOrientation rotates the preview clockwise by 90 degrees.
        camera.setDisplayOrientation(90); // Set the camera preview orientation
        // The focus mode and preview size take effect only once the Parameters are written back
        // here.
        camera.setParameters(parameters);
    }

    /**
     * Stores the first Method in attributes, the second in context and the third in cachedValue.
     * The no-argument constructor fills the same fields with doAfterTextChanged,
     * doBeforeTextChanged and ensureImeVisible respectively.
     */
    public ThemedAttributes(Method method, Method method2, Method method3) {
        attributes = method;
        context = method2;
        cachedValue = method3;
    }
    public ThemedAttributes(Context context, TypedArray attributes) {
        this.context = context;
        this.attributes = attributes;
    }

    /**
     * Looks up three AutoCompleteTextView methods by reflection and makes each callable despite
     * access rules; a lookup that fails leaves its field null. getDeclaredMethod finds non-public
     * methods declared on that class, while getMethod finds only public ones, including inherited
     * ones.
     */
    public ThemedAttributes() {
        context = null;
        attributes = null;
        cachedValue = null;
        checkApiBelow29();
        try {
            Method declaredMethod = AutoCompleteTextView.class.getDeclaredMethod("doBeforeTextChanged");
            context = declaredMethod;
            declaredMethod.setAccessible(true);
        } catch (NoSuchMethodException unused2) {
        }
        try {
            Method declaredMethod2 = AutoCompleteTextView.class.getDeclaredMethod("doAfterTextChanged");
            attributes = declaredMethod2;
            declaredMethod2.setAccessible(true);
        } catch (NoSuchMethodException ignored) {

        }
        try {
            Method method = AutoCompleteTextView.class.getMethod("ensureImeVisible", boolean.class);
            cachedValue = method;
            method.setAccessible(true);
        } catch (NoSuchMethodException ignored) {
        }
    }

    /**
     * Mode 1 keeps only the Context. Any other mode inflates the layout without a parent, so root
     * layout parameters are not applied, then stores the layout in attributes and its openButton
     * in cachedValue. It also wires the button to a ButtonClickListener built with 6 and this
     * instance, and the cast to ViewGroup requires the layout's root to be a ViewGroup.
     */
    public ThemedAttributes(Context context1, int mode) {
        View inflatedView;
        if (mode == 1) {
            context = context1;
            return;
        }
        // 1. Get the LayoutInflater
        LayoutInflater inflater = LayoutInflater.from(context1);

        // 2. Inflate the layout into a ViewGroup
        context = context1;
        inflatedView = inflater.inflate(R.layout.facebook_layout, null);
        attributes = inflatedView;

        // 3. Get the Button from the inflated layout
        Button actionButton = ((ViewGroup) attributes).findViewById(R.id.openButton);
        cachedValue = actionButton;

        // 4. Set a click listener to handle button clicks
        actionButton.setOnClickListener(new app.ui.ButtonClickListener(6, this));
    }
}
