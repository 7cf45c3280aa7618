/*
 * Gathers static helpers the app shares: precondition checks that build messages with
 * formatWithArgs or lenientFormat, iterator, collection, spliterator and serialization utilities,
 * and Android helpers for permissions, settings screens, processes, packages, files, colors and
 * views. Parcel fields use one header layout: writers call writeHeaderPlaceholder, write the
 * payload, then finishHeader patches in the byte count, and the object readers get that count back
 * through readHeaderSize and jump past the payload afterwards. Permission checks, denial checks
 * and settings intents share the same special-permission strings and version tests. mainHandler
 * and handlerPool are built lazily on first use by the run and post methods.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.lorvaria.base.R;
import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;
import com.lorvaria.cleaner.widget.wallpaper.ResetWallpaperService;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.common.base.Predicate;
import com.google.common.collect.Ordering;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedSet;
import java.util.Spliterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.IntStream;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.jetbrains.annotations.NotNull;

/**
 * Every field and method is static, so callers use the helpers without creating an instance.
 */
public class CommonHelper {

    /**
     * Created lazily inside runOnLooper while the class lock is held, then reused for every later
     * task.
     */
    public static HandlerPool handlerPool;
    public static long storedLong;
    public static String storedString;
    public static boolean storedFlag;
    public static int storedInt;
    public static String storedText;
    /**
     * Bound to the main looper by ensureMainHandler on first use; runOnMainThread,
     * postDelayedOnMain and removeMainCallback all go through it, so only callbacks posted through
     * this handler can be removed here.
     */
    public static Handler mainHandler;
    public static int storedCount;
    public static float storedFloat;
    public static String storedLabel;

    /**
     * Returns null when either argument is null or the service has no component, because
     * buildProcessInfo gives null for a null package name; otherwise the record carries the
     * service's pid and its package's label and memory.
     */
    public static PackageRecord buildServiceProcessInfo(Context context, ActivityManager.RunningServiceInfo info) {
        if (context != null && info != null) {
            ComponentName service = info.service;
            String packageName = service != null ? service.getPackageName() : null;
            return buildProcessInfo(context, info.pid, packageName);
        }
        return null;
    }

    /**
     * Takes the next element when there is one, so a default of null cannot be told apart from a
     * null element.
     */
    public static <T> T getNext(Iterator<? extends T> iterator, T defaultValue) {
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }

    /**
     * Expects a completed task: a success yields its result, a cancellation becomes
     * CancellationException, and any other outcome wraps the task's exception in
     * ExecutionException.
     */
    public static <TResult> TResult getTaskResult(@NonNull PendingTask<TResult> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }

        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    @RecentlyNonNull
    public static <TResult> TResult awaitTask(@RecentlyNonNull PendingTask<TResult> task) throws ExecutionException, InterruptedException {
        // The thread test runs before the null check, so even a null task fails with
        // IllegalStateException on the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }

        checkNotNull(task, "Task must not be null");
        // A finished task needs no listeners and returns or throws at once.
        if (task.isComplete()) {
            return getTaskResult(task);
        }

        // The waiter is registered for success, failure and cancellation on a direct executor, so
        // whichever outcome arrives runs its listener on the completing thread; await then blocks
        // this thread, and an interrupt surfaces as InterruptedException.
        TaskWaiter taskWaiter = new TaskWaiter(null);
        Executor executor = TaskExecutorPool.DIRECT_EXECUTOR;
        task.addSuccessListener(executor, taskWaiter);
        task.addFailureListener(executor, taskWaiter);
        task.addCanceledListener(executor, taskWaiter);
        taskWaiter.latch.await();
        return getTaskResult(task);
    }

    /**
     * Null is matched by identity and anything else by the target's own equals; the iterator is
     * consumed up to and including the match, or fully when there is none.
     */
    public static boolean containsElement(Iterator<?> paramIterator, Object paramObject) {
        if (paramObject == null) {
            while (paramIterator.hasNext()) {
                if (paramIterator.next() == null) {
                    return true;
                }
            }
        } else {
            while (paramIterator.hasNext()) {
                if (paramObject.equals(paramIterator.next())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Replaces each %s in order with the next argument turned into text by String.valueOf, so null
     * becomes "null", and a null template becomes "null" as well. Example: ("%s (%s) must not be
     * negative", "index", -1) gives "index (-1) must not be negative", and ("x=%s", 1, 2) gives
     * "x=1 [2]". The passed argument array is overwritten with the text forms.
     */
    public static String formatWithArgs(String str, Object... paramVarArgs) {
        str = String.valueOf(str);
        for (int i = 0; i < paramVarArgs.length; i++) {
            Object o = paramVarArgs[i];
            // An argument whose toString throws is logged and replaced by a marker naming its
            // class, identity hash and the exception type, so building an error message does not
            // itself fail on such an argument.
            try {
                paramVarArgs[i] = String.valueOf(o);
            } catch (Exception localException) {
                String str1 = o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
                Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for " + str1, localException);

                paramVarArgs[i] = ("<" + str1 + " threw " + localException.getClass().getName() + ">");
            }
        }
        // The capacity guesses 16 characters per argument on top of the template length.
        StringBuilder localStringBuilder = new StringBuilder(str.length() + 16 * paramVarArgs.length);
        int i = 0;
        int j = 0;
        while (j < paramVarArgs.length) {
            int k = str.indexOf("%s", i);
            if (k == -1) {
                break;
            }
            localStringBuilder.append(str, i, k);
            localStringBuilder.append(paramVarArgs[(j++)]);
            i = k + 2;
        }
        // After the loop the rest of the template is copied, including any %s left over when the
        // arguments ran out.
        localStringBuilder.append(str, i, str.length());
        // Arguments beyond the last placeholder are not dropped but listed in square brackets,
        // separated by commas.
        if (j < paramVarArgs.length) {
            localStringBuilder.append(" [");
            localStringBuilder.append(paramVarArgs[(j++)]);
            while (j < paramVarArgs.length) {
                localStringBuilder.append(", ");
                localStringBuilder.append(paramVarArgs[(j++)]);
            }
            localStringBuilder.append(']');
        }
        return localStringBuilder.toString();
    }

    /**
     * Needs an iterator that supports remove; each element is visited once and removed, leaving
     * the source empty.
     */
    public static void removeAllFromIterator(Iterator<?> paramIterator) {
        Objects.requireNonNull(paramIterator);
        while (paramIterator.hasNext()) {
            paramIterator.next();
            paramIterator.remove();
        }
    }

    /**
     * Moves the read position past the field's payload using the size from its header, without
     * decoding the payload.
     */
    public static void skipParcelField(@RecentlyNonNull Parcel paramParcel, int paramInt) {
        int offset = CommonHelper.readHeaderSize(paramParcel, paramInt);
        paramParcel.setDataPosition(paramParcel.dataPosition() + offset);
    }

    /**
     * A null value writes only the bare field id when paramBoolean is set; with an id below 65536
     * the upper 16 bits are zero, which readHeaderSize reads back as size 0, so the readers return
     * null. Otherwise nothing is written for the field. A non-null value sits between a header
     * placeholder and finishHeader, so its length is recorded after it is written.
     */
    public static void writeParcelable(@RecentlyNonNull Parcel paramParcel, int paramInt1, @RecentlyNonNull Parcelable paramT, int paramInt2, boolean paramBoolean) {
        if (paramT == null) {
            if (paramBoolean) {
                paramParcel.writeInt(paramInt1 | 0x0);
            }
            return;
        }
        int j = CommonHelper.writeHeaderPlaceholder(paramParcel, paramInt1);
        paramT.writeToParcel(paramParcel, paramInt2);
        CommonHelper.finishHeader(paramParcel, j);
    }

    /**
     * Equal colors, a factor of 0 and a factor of 1 return early; otherwise alpha, red, green and
     * blue are interpolated separately. Example: 0xFF000000 to 0xFFFFFFFF at 0.5 gives
     * round(127.5) = 128 for each color channel, so 0xFF808080.
     */
    public static int blendColor(int paramInt1, int paramInt2, float paramFloat) {
        if (paramInt1 == paramInt2) {
            return paramInt2;
        }
        if (paramFloat == 0.0F) {
            return paramInt1;
        }
        if (paramFloat == 1.0F) {
            return paramInt2;
        }
        int c0 = CommonHelper.interpolateColorChannel(Color.alpha(paramInt1), Color.alpha(paramInt2), paramFloat);
        int c1 = CommonHelper.interpolateColorChannel(Color.red(paramInt1), Color.red(paramInt2), paramFloat);
        int c2 = CommonHelper.interpolateColorChannel(Color.green(paramInt1), Color.green(paramInt2), paramFloat);
        int c3 = CommonHelper.interpolateColorChannel(Color.blue(paramInt1), Color.blue(paramInt2), paramFloat);
        return Color.argb(c0, c1, c2, c3);
    }

    /**
     * An iterator that is already a PeekIteratorImpl is returned as is, so repeated calls do not
     * nest wrappers.
     */
    public static <T> PeekIterator<T> asPeekingIterator(Iterator<? extends T> paramIterator) {
        if ((paramIterator instanceof PeekIteratorImpl)) {
            return (PeekIteratorImpl) paramIterator;
        }
        return new PeekIteratorImpl<>(paramIterator);
    }

    /**
     * Writes the number of distinct entries, then each element followed by its count; readMultiset
     * expects the caller to have read that first number and pass it in.
     */
    public static <E> void writeMultiset(CountingBag<E> paramMultiset, ObjectOutputStream paramObjectOutputStream)
            throws IOException {
        paramObjectOutputStream.writeInt(paramMultiset.entrySet().size());
        Iterator iterator = paramMultiset.entrySet().iterator();
        CountingBag.Entry localEntry;
        while (iterator.hasNext()) {
            localEntry = (CountingBag.Entry) iterator.next();
            paramObjectOutputStream.writeObject(localEntry.getElement());
            paramObjectOutputStream.writeInt(localEntry.getCount());
        }
    }

    /**
     * paramInt2 is the length of the window starting at paramInt1, and paramInt3 the starting
     * cursor within it, allowed from 0 to the length inclusive. Example: an array of 10 with
     * offset 2 and length 5 passes, while offset 8 with length 5 fails the range check. A zero
     * length returns the shared empty iterator.
     */
    public static <T> ReadOnlyListIterator<T> iteratorOverArray(T[] paramArrayOfT, int paramInt1, int paramInt2, int paramInt3) {
        checkArgumentSimple(paramInt2 >= 0);
        checkFromToIndex(paramInt1, paramInt1 + paramInt2, paramArrayOfT.length);
        checkPositionIndex(paramInt3, paramInt2);
        if (paramInt2 == 0) {
            return (ReadOnlyListIterator<T>) ArrayIteratorImpl.EMPTY;
        }
        return new ArrayIteratorImpl<>(paramArrayOfT, paramInt1, paramInt2, paramInt3);
    }

    /**
     * Boxes the int into the template only when the expression is false, then throws
     * IllegalStateException.
     */
    public static void checkStateWithIndex(boolean expression, @NullableDecl String errorMessageTemplate,
                                           int errorMessageArg) {
        if (!expression) {
            throw new IllegalStateException(
                    formatWithArgs(errorMessageTemplate, Integer.valueOf(errorMessageArg)));
        }
    }

    /**
     * Returns the same instance when there is no letter a to z; from the first lowercase letter
     * on, a copy is changed in place. Example: "abC" becomes "ABC". Only ASCII letters change;
     * other characters, accented ones included, are kept.
     */
    public static String toUpperCaseAscii(String s) {
        char[] upperCaseChars = null;
        for (int i = 0, length = s.length(); i < length; i++) {
            if (isLowerAscii(s.charAt(i))) {
                upperCaseChars = s.toCharArray();

                for (; i < length; i++) {
                    char c = upperCaseChars[i];
                    if (isLowerAscii(c)) {
                        // Flipping the bit worth 32 turns 'a'..'z' into 'A'..'Z', since the two
                        // ranges differ by exactly that bit.
                        upperCaseChars[i] = (char) (c ^ 32);
                    }
                }
                break;
            }
        }
        return upperCaseChars == null ? s : String.valueOf(upperCaseChars);
    }

    /**
     * A header size of 0 yields null. After reading, the position is set to the payload start plus
     * the recorded size, so bytes the Bundle reader did not consume are skipped and the next field
     * starts where the writer put it.
     */
    @RecentlyNonNull
    public static Bundle readBundle(@RecentlyNonNull Parcel paramParcel, int paramInt) {
        int i = CommonHelper.readHeaderSize(paramParcel, paramInt);
        int j = paramParcel.dataPosition();
        if (i == 0) {
            return null;
        }
        Bundle localBundle = paramParcel.readBundle();
        paramParcel.setDataPosition(j + i);
        return localBundle;
    }

    // Always reports no connection; the arguments are not inspected.
    public static boolean isWifiConnected(@Nullable WifiManager paramWifiManager, @Nullable String paramString) {
        return false;
    }

    /**
     * Mixes the bits with a multiply, a 15-bit left rotation and a second multiply; the int
     * products wrap on overflow.
     */
    public static int smearHash(int paramInt) {
        return 461845907 * Integer.rotateLeft(paramInt * -862048943, 15);
    }

    /**
     * True for the same reference, both null included; otherwise the first object's equals
     * decides, so a null first argument with a non-null second gives false.
     */
    public static boolean equalsNullable(@NullableDecl Object paramObject1, @NullableDecl Object paramObject2) {
        return (paramObject1 == paramObject2) || ((paramObject1 != null) && (paramObject1.equals(paramObject2)));
    }

    /**
     * Switches the status bar to dark icons, trying the MIUI extra flag first, then the
     * vendor dark-icon method, and finally the system light status bar flag.
     */
    public static void setStatusBarLightMode(Activity paramActivity, int paramInt) {
        boolean bool = false;
        try {
            // Class.forName fails where this class does not exist, leaving bool false so the later
            // paths run; when the class exists but the field or method lookup fails, the window
            // flags set below have already been applied.
            Class<?> miuiWindowManager = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Window window = paramActivity.getWindow();
            // Adds one window flag and clears another, then asks for dark status bar icons through
            // the standard flag before the extra flag is set.
            window.addFlags(Integer.MIN_VALUE);
            window.clearFlags(67108864);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            Class<?> windowClass = paramActivity.getWindow().getClass();
            // The static field value is read reflectively and passed as both arguments of
            // setExtraFlags.
            int i = miuiWindowManager.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(miuiWindowManager);
            Method method = windowClass.getMethod("setExtraFlags", int.class, int.class);
            method.invoke(paramActivity.getWindow(), i, i);
            bool = true;
        } catch (Exception localClassNotFoundException) {
            localClassNotFoundException.printStackTrace();
        }
        if (!bool) {
            boolean darkIconSet;
            try {
                // Both lookups must succeed; a missing method or field lands in the catch and
                // counts as not set. The results are kept in StatusBarHelper's fields.
                StatusBarHelper.darkIconMethod = Activity.class.getMethod("setStatusBarDarkIcon", boolean.class);
                StatusBarHelper.statusBarColorField = WindowManager.LayoutParams.class.getField("statusBarColor");

                Method darkIconMethod = StatusBarHelper.darkIconMethod;
                if (darkIconMethod != null) {
                    try {
                        darkIconMethod.invoke(paramActivity, Boolean.TRUE);
                        darkIconSet = true;
                    } catch (Exception ex) {
                        darkIconSet = false;
                    }
                } else {
                    darkIconSet = StatusBarHelper.setDarkIconByFlag(paramActivity.getWindow(), true);
                }
            } catch (NoSuchMethodException | NoSuchFieldException e) {
                darkIconSet = false;
            }
            // When a dark-icon path worked only the status bar color is set; otherwise Android 6
            // and later fall back to the standard light status bar, and older versions are left
            // unchanged.
            if (darkIconSet) {
                paramActivity.getWindow().setStatusBarColor(paramInt);
            } else if (Build.VERSION.SDK_INT >= 23) {
                Window window = paramActivity.getWindow();
                // The layout is drawn under the status bar, so the first child of the content view
                // is told to fit system windows and insets are requested again, keeping that child
                // clear of the bar.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.setStatusBarColor(paramInt);
                ViewGroup decorContentParent = (ViewGroup) window.findViewById(android.R.id.content);
                View childAt = decorContentParent.getChildAt(0);
                if (childAt != null) {
                    childAt.setFitsSystemWindows(true);
                    ViewCompat.requestApplyInsets(childAt);
                }
            }
        } else {
            paramActivity.getWindow().setStatusBarColor(paramInt);
        }
    }

    /**
     * Starts from the per-app install-sources screen on Android 8 and later, and falls back to the
     * app details screen when that intent is absent or nothing resolves it.
     */
    public static Intent getUnknownSourcesIntent(Context context) {
        Intent intent = null;
        if (CommonHelper.isAndroid8OrLater()) {
            intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
            intent.setData(CommonHelper.getPackageUri(context));
        }

        if (intent == null || !CommonHelper.canResolveIntent(context, intent)) {
            intent = CommonHelper.getAppDetailsIntent(context);
        }
        return intent;
    }

    /**
     * Loads the typeface from the assets on every call; the font file must exist in the app's
     * assets.
     */
    public static void setDinTypeface(TextView t) {
        Typeface typeface = Typeface.createFromAsset(t.getContext().getAssets(), "DINAlternate-Bold.ttf");
        t.setTypeface(typeface);
    }

    /**
     * Throws ArithmeticException when a rounding done in UNNECESSARY mode turned out to need
     * rounding; callers pass whether the value was exact.
     */
    public static void checkRoundingNecessary(boolean paramBoolean) {
        if (!paramBoolean) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * The two ints fill the first two %s placeholders of the template.
     */
    public static void checkArgumentWithSizes(boolean expression, @NullableDecl String errorMessageTemplate,
                                              int errorMessageArg1, int errorMessageArg2) {
        if (!expression) {
            throw new IllegalArgumentException(formatWithArgs(errorMessageTemplate, errorMessageArg1, errorMessageArg2));
        }
    }

    /**
     * Each character from '0' to '9', plus '%', 'M', 'G' and '.', gets its own color span, so in
     * "12.5MB" the characters 1, 2, ., 5 and M are colored and B is not. The color string goes
     * through Color.parseColor, which throws IllegalArgumentException on a format it does not
     * know.
     */
    @NotNull
    public static final SpannableStringBuilder colorizeDigits(@NotNull String str, @NotNull String color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        int len = str.length();
        for (int i = 0; i < len; i++) {
            char c = str.charAt(i);
            // ':' is the character right after '9', so this test is true for every non-digit.
            if (c < '0' || c >= ':') {
                if (c != '%' && c != 'M' && c != 'G' && c != '.') {
                    continue;
                }
            }
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // One fixed literal is colored across its whole length, on top of the per-character spans.
        if (!TextUtils.isEmpty(str) && Objects.equals(str, "\u5b58\u5728\u75c5\u6bd2\u98ce\u9669")) {
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static long getLong(String paramString, long paramlong) {
        long l = SpHelper.getLong(paramString, paramlong);
        return l;
    }

    /**
     * Null-safe element access for counting-bag entries.
     */
    public static Object getElementOrNull(CountingBag.Entry paramEntry) {
        return paramEntry == null ? null : paramEntry.getElement();
    }

    /**
     * Does nothing while the settings switch reports disabled. The view's layout params must be
     * MarginLayoutParams or null, or the cast throws; the same params object is set back after the
     * background change.
     */
    public static final void setViewBackgroundRes(@NotNull View pView, int pRes) {
        if (!AppConfig.getInstance().getSettings().isEnabled()) return;

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) pView.getLayoutParams();
        pView.setBackgroundResource(pRes);
        if (layoutParams != null) {
            pView.setLayoutParams(layoutParams);
        }
    }

    public static boolean getBoolean(Context paramContext, String paramString, boolean paramBoolean) {
        boolean bool = SpHelper.getBoolean(paramString, paramBoolean);
        return bool;
    }

    /**
     * Reads an int count followed by that many key and value objects, the layout writeMap
     * produces; the casts are unchecked, so a wrong type shows up later as ClassCastException
     * where the value is used.
     */
    public static <K, V> void readMap(Map<K, V> paramMap, ObjectInputStream paramObjectInputStream)
            throws IOException, ClassNotFoundException {
        int i = paramObjectInputStream.readInt();
        for (int j = 0; j < i; j++) {
            K k = (K) paramObjectInputStream.readObject();
            V v = (V) paramObjectInputStream.readObject();
            paramMap.put(k, v);
        }
    }

    /**
     * A null or empty route is ignored. A routing failure is printed and then reported on the main
     * thread, posted rather than run inline: with the exception's details in debug builds and a
     * plain message otherwise.
     */
    public static void navigateToRoute(String route, Context context) {
        DebugFlags.isDebug();
        if (TextUtils.isEmpty(route)) return;
        try {
            ARouter.getInstance().build(Uri.parse(route)).navigation(context, new SimpleNavigationCallback());
        } catch (Exception expection) {
            expection.printStackTrace();
            if (DebugFlags.isDebug()) {
                runOnMainThreadAsync(new ShowErrorRunnable(context, expection));
            } else {
                runOnMainThreadAsync(new ShowMessageRunnable(context));
            }
        }
    }

    /**
     * paramInt is the key count that writeMultimap wrote first and the caller has already read;
     * for each key the values are read after their own count and added to the collection that get
     * returns for that key.
     */
    public static <K, V> void readMultimap(GroupedMap<K, V> paramMultimap, ObjectInputStream paramObjectInputStream, int paramInt)
            throws IOException, ClassNotFoundException {
        for (int i = 0; i < paramInt; i++) {
            K k = (K) paramObjectInputStream.readObject();
            Collection<V> localCollection = paramMultimap.get(k);
            int j = paramObjectInputStream.readInt();
            for (int m = 0; m < j; m++) {
                V v = (V) paramObjectInputStream.readObject();
                localCollection.add(v);
            }
        }
    }

    public static boolean isAndroid11OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Only the lowest bit of correctMode matters: when set, resid is replaced by one fixed
     * drawable. The result still passes through setViewBackgroundRes, so the settings switch can
     * still skip it.
     */
    public static void setViewBackground(View view, int resid, float corner, float strokeWidth, int correctMode) {
        if ((correctMode & 1) != 0) {
            resid = R.drawable.shape_home_flow_bg;
        }

        setViewBackgroundRes(view, resid);
    }

    public static void checkStateWithObject(boolean expression, @NullableDecl String errorMessageTemplate,
                                            @NullableDecl Object errorMessageArg) {
        if (!expression) {
            throw new IllegalStateException(formatWithArgs(errorMessageTemplate, errorMessageArg));
        }
    }

    /**
     * A null package yields null. Otherwise the pid is stored, the private dirty memory reported
     * in kilobytes is turned into bytes (2048 becomes 2097152), and the package's label and system
     * status are filled from the package manager.
     */
    public static PackageRecord buildProcessInfo(Context paramContext, int paramInt, String paramString) {
        if (null == paramString)
            return null;
        PackageRecord processInfo = new PackageRecord();
        processInfo.pid = paramInt;

        ActivityManager localActivityManager = (ActivityManager) paramContext.getSystemService("activity");
        Debug.MemoryInfo[] arrayOfMemoryInfo = localActivityManager.getProcessMemoryInfo(new int[]{processInfo.pid});
        if ((arrayOfMemoryInfo != null) && (arrayOfMemoryInfo.length > 0)) {
            processInfo.setPrivateDirty(arrayOfMemoryInfo[0].getTotalPrivateDirty() * 1024L);
        }
        PackageInfo localPackageInfo = null;
        try {
            PackageManager localPackageManager = paramContext.getPackageManager();
            localPackageInfo = localPackageManager.getPackageInfo(paramString, 0);
            ApplicationInfo applicationInfo = localPackageInfo.applicationInfo;
            if (applicationInfo != null) {
                String str = localPackageManager.getApplicationLabel(applicationInfo).toString();
                processInfo.label = str;
                int flags = applicationInfo.flags;
                processInfo.systemApp = ((flags & 0x1) != 0) || ((flags & 0x80) != 0);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        processInfo.packageInfo = localPackageInfo;
        return processInfo;
    }

    /**
     * Writes the field id with all upper 16 bits set, which tells readHeaderSize to read the size
     * from the next int, then a zero placeholder for that size; the returned position is just
     * after the placeholder and is what finishHeader needs later.
     */
    public static int writeHeaderPlaceholder(Parcel paramParcel, int paramInt) {
        paramParcel.writeInt(paramInt | 0xffff0000);
        paramParcel.writeInt(0);
        return paramParcel.dataPosition();
    }

    /**
     * Treats each numeric directory name under /proc as a pid; non-numeric entries are skipped,
     * and a pid that AndroidAppProcess rejects or cannot read is left out rather than failing the
     * whole list.
     */
    public static List<AndroidAppProcess> listAndroidAppProcesses() {
        final List<AndroidAppProcess> processList = new ArrayList<>();
        for (File file : new File("/proc").listFiles()) {
            if (file.isDirectory()) {
                int pid;
                try {
                    pid = Integer.parseInt(file.getName());
                } catch (NumberFormatException e) {
                    continue;
                }

                try {
                    final AndroidAppProcess process = new AndroidAppProcess(pid);
                    processList.add(process);
                } catch (AndroidAppProcess.NotAndroidAppProcessException | IOException e) {
                    // not an app process or not readable: skip it
                }
            }
        }
        return processList;
    }

    /**
     * Reads totalMem from the memory info that AdLogger returns for the application-level activity
     * manager; ActivityManager reports this value in bytes.
     */
    public static long getTotalMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = AdLogger.getMemoryInfo(activityManager);
        return info.totalMem;
    }

    /**
     * Same header pattern as readBundle: a size of 0 gives null, otherwise the creator builds the
     * object and the position jumps to the end of the recorded payload, however much the creator
     * consumed.
     */
    @RecentlyNonNull
    public static <T extends Parcelable> T readParcelable(@RecentlyNonNull Parcel paramParcel, int paramInt, @RecentlyNonNull Parcelable.Creator<T> paramCreator) {
        int i = CommonHelper.readHeaderSize(paramParcel, paramInt);
        int j = paramParcel.dataPosition();
        if (i == 0) {
            return null;
        }
        Parcelable localParcelable = paramCreator.createFromParcel(paramParcel);
        paramParcel.setDataPosition(j + i);
        return (T) localParcelable;
    }

    /**
     * Same header pattern; the position is reset to the payload end after readString.
     */
    @RecentlyNonNull
    public static String readString(@RecentlyNonNull Parcel paramParcel, int paramInt) {
        int i = CommonHelper.readHeaderSize(paramParcel, paramInt);
        int j = paramParcel.dataPosition();
        if (i == 0) {
            return null;
        }
        String str = paramParcel.readString();
        paramParcel.setDataPosition(j + i);
        return str;
    }

    /**
     * Delegates with no comparator, so the SORTED characteristic is not required.
     */
    public static <T> Spliterator<T> rangeSpliterator(int paramInt1, int paramInt2, IntFunction<T> paramIntFunction) {
        return CommonHelper.rangeSpliteratorWithComparator(
                paramInt1, paramInt2, paramIntFunction, null);
    }

    /**
     * "to" is a count, not an end index: the range from to from + to must fit in src. Example: src
     * of 5, from 1, to 3 and a dest of 2 gives a new array of 3 holding src[1] to src[3]. A longer
     * dest gets null right after the copied part, as Collection.toArray does.
     */
    public static <T> T[] copyRange(Object[] src, int from, int to, T[] dest) {
        checkFromToIndex(from, from + to, src.length);
        if (dest.length < to) {
            dest = CommonHelper.newArrayOfSameType(dest, to);
        } else if (dest.length > to) {
            dest[to] = null;
        }
        System.arraycopy(src, from, dest, 0, to);
        return dest;
    }

    /**
     * SortedSet is tested before Set because every SortedSet is also a Set, and RandomAccess lists
     * get their own wrapper; anything else gets the plain collection wrapper. Each wrapper is
     * given the same mutex.
     */
    public static Collection synchronizedCollection(Collection c, Object mutex) {
        Collection collection = null;
        if ((c instanceof SortedSet)) {
            collection = new Synchronized.SynchronizedSortedSet((SortedSet) c, mutex);
        } else if ((c instanceof Set)) {
            collection = new Synchronized.SynchronizedSet((Set) c, mutex);
        } else if ((c instanceof List)) {
            if ((c instanceof RandomAccess)) {
                collection = new Synchronized.SynchronizedRandomAccessList((List) c,
                        mutex);
            } else {
                collection = new Synchronized.SynchronizedList((List) c, mutex);
            }
        } else {
            collection = new Synchronized.SynchronizedCollection(c, mutex, null);
        }
        return collection;
    }

    /**
     * paramInt is the entry count that writeMultiset wrote first; each element is read, followed
     * by its count, and both are passed to add.
     */
    public static <E> void readMultiset(CountingBag<E> paramMultiset, ObjectInputStream paramObjectInputStream, int paramInt)
            throws IOException, ClassNotFoundException {
        for (int i = 0; i < paramInt; i++) {
            E v = (E) paramObjectInputStream.readObject();
            int j = paramObjectInputStream.readInt();
            paramMultiset.add(v, j);
        }
    }

    /**
     * An empty list passes; otherwise every permission must satisfy hasPermission, stopping at the
     * first failure.
     */
    public static boolean hasAllPermissions(Context context, List<String> permissions) {
        // 如果当前是 Android 6.0 以下版本，就默认返回有权限
        if (!CommonHelper.isAndroid6OrLater()) {
            return true;
        }

        for (String permission : permissions) {
            if (!CommonHelper.hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    @Deprecated
    @NonNull
    public static <TResult> PendingTask<TResult> callAsync(@RecentlyNonNull Callable<TResult> callable) {
        // Runs on the default pool and returns at once with the CompletableTask that
        // CallableRunner receives along with the callable.
        Executor executor = TaskExecutorPool.DEFAULT_EXECUTOR;
        checkNotNull(executor, "Executor must not be null");
        checkNotNull(callable, "Callback must not be null");
        CompletableTask<TResult> taskCompletionSource = new CompletableTask<>();
        executor.execute(new CallableRunner(taskCompletionSource, callable));
        return taskCompletionSource;
    }

    public static void putLong(String key, long v) {
        SpHelper.putLong(key, v);
    }

    /**
     * Valid indices run from 0 to size - 1. Example: index 3 with size 3 gives "index (3) must be
     * less than size (3)"; index -1 gives "index (-1) must not be negative"; a negative size with
     * a non-negative index throws IllegalArgumentException instead.
     */
    @CanIgnoreReturnValue
    public static int checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return index;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                throw new IllegalArgumentException(AdLogger.concatInt("negative size: ", size));
            }
            message = formatWithArgs("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = formatWithArgs("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static void startIntentSafely(Intent intent) {
        AppConfig.getInstance().getSettings().onIntent(intent);
    }

    /**
     * Characteristics carrying SUBSIZED or SORTED are rejected by the two checks; only the source
     * spliterator is checked for null, not map.
     */
    public static <F, T> Spliterator<T> flatMapSpliterator(Spliterator<F> fromSpliterator, Function<? super F, Spliterator<T>> map,
                                                           int characteristics, long estimatedSize) {
        checkArgumentObject((characteristics & 0x4000) == 0,
                "flatMap does not support SUBSIZED characteristic");
        checkArgumentObject((characteristics & 0x4) == 0,
                "flatMap does not support SORTED characteristic");
        Objects.requireNonNull(fromSpliterator);
        return new FlatMapSpliterator(
                null, fromSpliterator, characteristics, estimatedSize, map);
    }

    /**
     * Stores the value under a fixed preference key.
     */
    public static void setBoostPreCpuTime(long cpuTime) {
        Utils.getApp();
        SpHelper.putLong("key_boost_pre_cpu_time", cpuTime);
    }

    /**
     * Returns a task already completed with the given result.
     */
    @NonNull
    public static <TResult> PendingTask<TResult> forResult(@RecentlyNonNull TResult result) {
        CompletableTask<TResult> source = new CompletableTask<>();
        source.setResult(result);
        return source;
    }

    /**
     * Converts with the system display metrics rather than an activity's, and the cast truncates:
     * at density 2.75, 10 dp is 27.5 and becomes 27.
     */
    public static final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Message builder for position checks, where size itself is a valid value; callers invoke it
     * only after a check has failed. Example: index 4, size 3, "index" gives "index (4) must not
     * be greater than size (3)". A negative size throws IllegalArgumentException rather than
     * returning.
     */
    public static String formatIndexMessage(int index, int size, String desc) {
        String message;
        if (index < 0) {
            message = formatWithArgs("%s (%s) must not be negative", desc, index);
            return message;
        } else if (size < 0) {
            throw new IllegalArgumentException(AdLogger.concatInt("negative size: ", size));
        } else {
            message = formatWithArgs("%s (%s) must not be greater than size (%s)", desc, index, size);
            return message;
        }
    }

    /**
     * A stroke of 1 pixel; setTextStrokeMedium uses 2.
     */
    public static void setTextStrokeThin(TextView text) {
        setTextStrokeWidth(text, 1);
    }

    /**
     * Float variant of dpToPx, with no truncation.
     */
    public static final float dpToPxFloat(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Positions run from 0 to size inclusive, so size 3 accepts 3 and rejects 4 or -1.
     */
    @CanIgnoreReturnValue
    public static int checkPositionIndex(int index, int size) {
        if ((index < 0) || (index > size)) {
            throw new IndexOutOfBoundsException(formatIndexMessage(index, size, "index"));
        }
        return index;
    }

    /**
     * Returns null, not an empty list, when given no elements or a null array.
     */
    public static <T> ArrayList<T> newArrayList(T... elements) {
        if (elements == null || elements.length == 0) {
            return null;
        }
        ArrayList<T> list = new ArrayList<>(elements.length);
        for (T item : elements) {
            list.add(item);
        }
        return list;
    }

    /**
     * Builds a "package:" URI with this app's package name, the data form the per-app settings
     * screens take.
     */
    public static Uri getPackageUri(Context context) {
        return Uri.parse(AdLogger.newBuilder("package:").append(context.getPackageName()).toString());
    }

    @Deprecated
    public static String queryDeviceInfo(Context context) {
        return DeviceInfo.query(context);
    }

    public static void noOp() {
    }

    /**
     * True as soon as any listed permission counts as permanently denied by
     * isPermissionPermanentlyDenied; an empty list gives false.
     */
    public static boolean shouldShowAnyRationale(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (CommonHelper.isPermissionPermanentlyDenied(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when the current wallpaper is a live one whose service is ResetWallpaperService in
     * this app's own package, with names compared ignoring case; a static wallpaper has no
     * WallpaperInfo and gives false.
     */
    public static boolean isLiveWallpaperActive(Context mContext) {
        WallpaperManager wm = WallpaperManager.getInstance(mContext);
        if (wm != null) {
            WallpaperInfo wallpaperInfo = wm.getWallpaperInfo();
            if (wallpaperInfo != null && mContext != null &&
                    ResetWallpaperService.class.getName().equalsIgnoreCase(wallpaperInfo.getServiceName()) &&
                    mContext.getPackageName().equalsIgnoreCase(wallpaperInfo.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null input shares one prebuilt null success instance; other inputs get a new one.
     */
    public static <V> ResultFuture<V> immediateFuture(V input) {
        if (input == null) {
            return (ResultFuture<V>) ImmediateResults.Success.NULL;
        }
        return new ImmediateResults.Success<>(input);
    }

    /**
     * Null runnables are ignored; removal only affects callbacks posted through mainHandler.
     */
    public static void removeMainCallback(Runnable runnable) {
        if (null == runnable)
            return;
        ensureMainHandler();
        mainHandler.removeCallbacks(runnable);
    }

    /**
     * Below Android 6 everything is reported as granted. The five special permissions are answered
     * by their own system queries, not by checkSelfPermission.
     */
    public static boolean hasPermission(Context context, String permission) {
        // 如果当前是 Android 6.0 以下版本，就默认返回有权限
        if (!CommonHelper.isAndroid6OrLater()) {
            return true;
        }

        // All-files access is checked directly on Android 11 and later, and before that through
        // the storage permission group.
        if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)) {
            return (CommonHelper.isAndroid11OrLater()) ? Environment.isExternalStorageManager()
                    : GrantChecker.isGranted(context, PermissionConstants.Group.STORAGE);
        } else if ("android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)) {
            return (CommonHelper.isAndroid8OrLater()) ? context.getPackageManager()
                    .canRequestPackageInstalls() : true;
        } else if ("android.permission.SYSTEM_ALERT_WINDOW".equals(permission)) {
            return (CommonHelper.isAndroid6OrLater()) ? Settings.canDrawOverlays(context) : true;
        } else if ("android.permission.NOTIFICATION_SERVICE".equals(permission)) {
            return CommonHelper.areNotificationsEnabled(context);
        } else if ("android.permission.WRITE_SETTINGS".equals(permission)) {
            return (CommonHelper.isAndroid6OrLater()) ? Settings.System.canWrite(context) : true;
        }

        // Permissions newer than the running version fall back: background and media location
        // count as granted before Android 10, activity recognition maps to body sensors, accept
        // handover counts as granted before 9, answer phone calls counts as granted before 8, and
        // read phone numbers maps to read phone state.
        if ((!CommonHelper.isAndroid10OrLater())) {
            if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)
                    || "android.permission.ACCESS_MEDIA_LOCATION".equals(permission)) {
                return true;
            } else if ("android.permission.ACTIVITY_RECOGNITION".equals(permission)) {
                return context.checkSelfPermission("android.permission.BODY_SENSORS") == PackageManager.PERMISSION_GRANTED;
            }
        }

        if ((!CommonHelper.isAndroid9OrLater())) {
            if ("android.permission.ACCEPT_HANDOVER".equals(permission)) {
                return true;
            }
        }

        if ((!CommonHelper.isAndroid8OrLater())) {
            if ("android.permission.ANSWER_PHONE_CALLS".equals(permission)) {
                return true;
            } else if ("android.permission.READ_PHONE_NUMBERS".equals(permission)) {
                return context.checkSelfPermission("android.permission.READ_PHONE_STATE")
                        == PackageManager.PERMISSION_GRANTED;
            }
        }

        // 获取某个权限是否授予了
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void putBoolean(String paramString, boolean paramBoolean) {
        SpHelper.putBoolean(paramString, paramBoolean);
    }

    /**
     * Long variant; the value is boxed only when the check fails.
     */
    public static void checkStateWithLong(boolean expression, @NullableDecl String errorMessageTemplate,
                                          long errorMessageArg) {
        if (!expression) {
            throw new IllegalStateException(
                    formatWithArgs(errorMessageTemplate, Long.valueOf(errorMessageArg)));
        }
    }

    public static boolean isAndroid9OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static void checkStateSimple(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Negative widths are clamped to 0; FILL_AND_STROKE makes the stroke thicken the glyphs. The
     * width is in pixels on this view's own Paint.
     */
    public static void setTextStrokeWidth(TextView text, int width) {
        if ((0 > width)) {
            width = 0;
        }

        //设置描边
        text.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        //设置描边的宽度
        text.getPaint().setStrokeWidth(width);
    }

    /**
     * The extension comes back lowercased, so "PHOTO.JPG" matches "jpg"; a path without a dot
     * gives "" and false.
     */
    public static boolean isImageFile(String filePath) {
        String prefix = CommonHelper.getFileExtension(filePath);
        if (prefix == null) return false;

        return prefix.equals("jpg")
                || prefix.equals("gif")
                || prefix.equals("png")
                || prefix.equals("jpeg")
                || prefix.equals("bmp")
                || prefix.equals("wbmp")
                || prefix.equals("ico")
                || prefix.equals("jpe");
    }

    /**
     * The fallback target for every settings intent here; it opens this app's details screen.
     */
    public static Intent getAppDetailsIntent(Context context) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(CommonHelper.getPackageUri(context));
        return intent;
    }

    public static int getInt(String paramString, int paramInt) {
        int i = SpHelper.getInt(paramString, paramInt);
        return i;
    }

    /**
     * Null input gives null. The label and system flag are set only when applicationInfo is
     * present, and either the system or the updated-system flag counts as a system app.
     */
    public static AppInfoBean toAppInfoBean(PackageManager pm, PackageInfo packageInfo) {
        if (packageInfo == null) return null;

        AppInfoBean appInfoBean = new AppInfoBean();
        if (packageInfo.applicationInfo != null) {
            String label = pm.getApplicationLabel(packageInfo.applicationInfo).toString();
            appInfoBean.setAppName(label);
            appInfoBean.setSystemApp(((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                    || ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0));
        }
        appInfoBean.setPackageInfo(packageInfo);
        return appInfoBean;
    }

    public static void checkArgumentSimple(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Same layout as writeParcelable: a null string writes only the id when paramBoolean is set,
     * so readString later returns null.
     */
    public static void writeString(@RecentlyNonNull Parcel paramParcel, int paramInt, @RecentlyNonNull String paramString, boolean paramBoolean) {
        if (paramString == null) {
            if (paramBoolean) {
                paramParcel.writeInt(paramInt | 0x0);
            }
            return;
        }
        int j = CommonHelper.writeHeaderPlaceholder(paramParcel, paramInt);
        paramParcel.writeString(paramString);
        CommonHelper.finishHeader(paramParcel, j);
    }

    /**
     * startInclusive is used as the exclusive end of a range that always starts at 0, so 5 covers
     * indices 0 to 4, each mapped through fun. A comparator is allowed only when characteristics
     * include SORTED.
     */
    public static <T> Spliterator<T> rangeSpliteratorWithComparator(int startInclusive, int characteristics, IntFunction<T> fun, Comparator<? super T> comparator) {
        if (comparator != null) {
            checkArgumentSimple((characteristics & Spliterator.SORTED) != 0);
        }
        return new IntRangeSpliterator(IntStream.range(0, startInclusive).spliterator(), fun, characteristics, comparator);
    }

    /**
     * A new Gson with default settings is built for each call.
     */
    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * Also builds a new Gson per call; the cast is unchecked, with the class argument deciding the
     * type.
     */
    public static <T> T fromJson(String paramString, Class<T> paramClass) {
        Gson gson = new Gson();
        return (T) gson.fromJson(paramString, paramClass);
    }

    /**
     * Linear step from paramInt1 to paramInt2, rounded: 0 to 255 at 0.5 is 127.5, which rounds to
     * 128. A paramFloat outside 0..1 extrapolates and is not clamped.
     */
    public static int interpolateColorChannel(int paramInt1, int paramInt2, float paramFloat) {
        int i = Math.round((paramInt2 - paramInt1) * paramFloat + paramInt1);
        return i;
    }

    /**
     * Always uses the plain collection wrapper, unlike synchronizedCollection, which picks a
     * wrapper by type.
     */
    public static Collection wrapAsSynchronizedCollection(Collection collection, Object mutex) {
        return new Synchronized.SynchronizedCollection(collection, mutex, null);
    }

    /**
     * When the upper 16 bits of the header are not all set, they are the size: header 0x00080003
     * gives 8. When they are all set, as writeHeaderPlaceholder writes them, the size is the next
     * int and the position advances past it.
     */
    public static int readHeaderSize(@RecentlyNonNull Parcel paramParcel, int paramInt) {
        return ((paramInt & 0xFFFF0000) != -65536) ? (char) (paramInt >> 16) : paramParcel.readInt();
    }

    /**
     * Counts in a long and saturates, so more than Integer.MAX_VALUE elements gives
     * Integer.MAX_VALUE; the iterator ends up exhausted.
     */
    public static int countElements(Iterator<?> paramIterator) {
        long l = 0L;
        while (paramIterator.hasNext()) {
            paramIterator.next();
            l += 1L;
        }
        return saturatedCast(l);
    }

    /**
     * An empty iterable throws NoSuchElementException from next. With more than one element the
     * message shows up to five and then ", ...": six elements a to f give "expected one element
     * but was: <a, b, c, d, e, ...>".
     */
    public static <T> T getOnlyElement(Iterable<T> paramIterable) {
        Iterator<T> iterator = paramIterable.iterator();
        T first = iterator.next();
        if (!iterator.hasNext()) {
            return first;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("expected one element but was: <");
        sb.append(first);
        for (int i = 0; (i < 4) && (iterator.hasNext()); i++) {
            sb.append(", ");
            sb.append(iterator.next());
        }
        if (iterator.hasNext()) {
            sb.append(", ...");
        }
        sb.append('>');
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Android 8 and later name this app in the notification settings extra; otherwise, or when
     * nothing resolves, the app details screen is used.
     */
    public static Intent getNotificationSettingsIntent(Context context) {
        Intent intent = null;
        if (CommonHelper.isAndroid8OrLater()) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        }

        if (intent == null || !CommonHelper.canResolveIntent(context, intent)) {
            intent = CommonHelper.getAppDetailsIntent(context);
        }
        return intent;
    }

    /**
     * Example: methodName "and" with components x and y gives "Predicates.and(x,y)", commas
     * without spaces.
     */
    public static String formatPredicateString(String methodName, Iterable components) {
        StringBuilder result = new StringBuilder();
        result.append("Predicates.").append(methodName).append('(');
        boolean first = true;
        for (Object o : components) {
            if (!first) {
                result.append(',');
            }
            result.append(o);
            first = false;
        }
        return result.append(')').toString();
    }

    /**
     * Runs the task on the least loaded worker of the handler pool; it runs at once only when
     * already on that worker's looper and {@code now} is false.
     */
    public static void runOnLooper(Runnable r, boolean now) {
        if (null == r)
            return;
        // The pool is created and initialised under the class lock, so concurrent first calls
        // build only one.
        synchronized (CommonHelper.class) {
            if (null == handlerPool) {
                handlerPool = new HandlerPool();
                handlerPool.init();
            }
        }
        HandlerPool pool = handlerPool;
        Objects.requireNonNull(pool);
        HandlerPool.Worker[] workers = pool.workers;
        HandlerPool.Worker wokerHandler;
        if (workers.length > 0) {
            wokerHandler = workers[0];
            // Picks the worker with the smallest load, keeping the earliest on ties: loads 2, 0, 0
            // choose the second worker.
            for (HandlerPool.Worker worker : workers) {
                if (worker.load < wokerHandler.load) {
                    wokerHandler = worker;
                }
            }
        } else {
            wokerHandler = null;
        }
        // With no workers the task is dropped without any error.
        if (null != wokerHandler) {
            if (Looper.myLooper() == wokerHandler.getLooper()) {
                if (now) {
                    wokerHandler.post(r);
                } else {
                    r.run();
                }
            } else {
                wokerHandler.post(r);
            }
        }
    }

    /**
     * The header must announce exactly 4 bytes; any non-zero int reads as true.
     */
    public static boolean readBoolean(@RecentlyNonNull Parcel paramParcel, int paramInt) {
        checkHeaderSize(paramParcel, paramInt, 4);
        return paramParcel.readInt() != 0;
    }

    /**
     * Same header pattern as readBundle, reading an int array.
     */
    @RecentlyNonNull
    public static int[] readIntArray(@RecentlyNonNull Parcel paramParcel, int paramInt) {
        int i = CommonHelper.readHeaderSize(paramParcel, paramInt);
        int j = paramParcel.dataPosition();
        if (i == 0) {
            return null;
        }
        int[] arrayOfInt = paramParcel.createIntArray();
        paramParcel.setDataPosition(j + i);
        return arrayOfInt;
    }

    /**
     * Synchronized so two threads cannot each create a handler.
     */
    public synchronized static void ensureMainHandler() {
        if (null == mainHandler) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * SortedSet is tested first because it is also a Set.
     */
    public static Set synchronizedSet(Set paramSet, Object paramObject) {
        Set localSet;
        if ((paramSet instanceof SortedSet)) {
            localSet = new Synchronized.SynchronizedSortedSet((SortedSet) paramSet, paramObject);
        } else {
            localSet = new Synchronized.SynchronizedSet(paramSet, paramObject);
        }
        return localSet;
    }

    @CanIgnoreReturnValue
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException ignored) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Null stays null.
     */
    public static Map.Entry synchronizedEntry(Map.Entry paramEntry, Object paramObject) {
        return paramEntry == null ? null : new Synchronized.SynchronizedEntry(paramEntry, paramObject);
    }

    /**
     * Keeps the RGB bits and scales the existing alpha: 0xFF112233 at 0.5 gives round(127.5) =
     * 128, so 0x80112233. The factor is not clamped to 0..1.
     */
    public static int withAlpha(int baseColor, float alphaPercent) {
        return baseColor & 0xffffff | Math.round(Color.alpha(baseColor) * alphaPercent) << 24;
    }

    /**
     * Reads through SpHelper with "" as the default.
     */
    public static String getStringValue(String paramString) {
        String str = SpHelper.getString(paramString, "");
        return str;
    }

    @CanIgnoreReturnValue
    public static <T> boolean addAllIterable(Collection<T> paramCollection, Iterable<? extends T> paramIterable) {
        if ((paramIterable instanceof Collection)) {
            return paramCollection.addAll((Collection) paramIterable);
        }
        Objects.requireNonNull(paramIterable);
        return addAllIterator(paramCollection, paramIterable.iterator());
    }

    /**
     * Writes the size, then each key followed by its value; readMap reads the same layout, count
     * included.
     */
    public static <K, V> void writeMap(Map<K, V> paramMap, ObjectOutputStream paramObjectOutputStream)
            throws IOException {
        paramObjectOutputStream.writeInt(paramMap.size());
        Iterator iterator = paramMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry localEntry = (Map.Entry) iterator.next();
            paramObjectOutputStream.writeObject(localEntry.getKey());
            paramObjectOutputStream.writeObject(localEntry.getValue());
        }
    }

    /**
     * Same header pattern, building a typed array through the creator.
     */
    @RecentlyNonNull
    public static <T> T[] readTypedArray(@RecentlyNonNull Parcel paramParcel, int paramInt, @RecentlyNonNull Parcelable.Creator<T> paramCreator) {
        int i = CommonHelper.readHeaderSize(paramParcel, paramInt);
        int j = paramParcel.dataPosition();
        if (i == 0) {
            return null;
        }
        T[] arrayOfT = paramParcel.createTypedArray(paramCreator);
        paramParcel.setDataPosition(j + i);
        return arrayOfT;
    }

    /**
     * 判断权限是否被永久拒绝了
     */
    public static boolean isPermissionPermanentlyDenied(Activity activity, String permission) {
        // 如果当前是 Android 6.0 以下版本，就默认返回没有永久拒绝权限
        if (!CommonHelper.isAndroid6OrLater()) {
            return false;
        }

        // Special permissions are never reported as permanently denied; they are routed to
        // settings screens by getPermissionSettingIntent instead.
        if (CommonHelper.isSpecialPermission(permission)) {
            return false;
        }

        // Version fallbacks mirror hasPermission: permissions the running version does not know
        // count as not denied, or are judged through the older permission they map to.
        if ((!CommonHelper.isAndroid10OrLater())) {
            if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)
                    || "android.permission.ACCESS_MEDIA_LOCATION".equals(permission)) {
                return false;
            } else if ("android.permission.ACTIVITY_RECOGNITION".equals(permission)) {
                return (activity.checkSelfPermission("android.permission.BODY_SENSORS")
                        == PackageManager.PERMISSION_DENIED) && (!activity.shouldShowRequestPermissionRationale(
                        permission));
            }
        }

        if ((!CommonHelper.isAndroid9OrLater())) {
            if ("android.permission.ACCEPT_HANDOVER".equals(permission)) {
                return false;
            }
        }

        if ((!CommonHelper.isAndroid8OrLater())) {
            if ("android.permission.ANSWER_PHONE_CALLS".equals(permission)) {
                return false;
            } else if ("android.permission.READ_PHONE_NUMBERS".equals(permission)) {
                return (activity.checkSelfPermission("android.permission.READ_PHONE_STATE")
                        == PackageManager.PERMISSION_DENIED) && (!activity.shouldShowRequestPermissionRationale(
                        permission));
            }
        }

        // 判断 checkSelfPermission() 的权限结果是未授予，并且 shouldShowRequestPermissionRationale() 的权限结果也是未授予，两个条件都是才能判定为被永久拒绝了
        return (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED)
                && (!activity.shouldShowRequestPermissionRationale(permission));
    }

    /**
     * The cursor must be positioned on a row. Integer columns count as true only when exactly 1.
     * The PackageInfo is assembled from stored columns, not from the package manager, so it
     * carries no applicationInfo.
     */
    public static AppInfoBean cursorToAppInfoBean(Cursor c) {
        AppInfoBean appInfoBean = new AppInfoBean();
        appInfoBean.setId(c.getLong(c.getColumnIndex("id")));
        appInfoBean.setAppName(c.getString(c.getColumnIndex(
                "app_name")));
        appInfoBean.setInWhiteList(c.getInt(c.getColumnIndex("in_white_list")) == 1);
        appInfoBean.setInWhiteListUpdateTime(c.getLong(c.getColumnIndex("in_white_list_updatetime")));
        appInfoBean.setSystemApp(c.getInt(c.getColumnIndex("is_system_app")) == 1);
        appInfoBean.setNeedListenNotification(c.getInt(c.getColumnIndex("need_listen_notification")) == 1);

        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = c.getString(c.getColumnIndex("pkg_name"));
        packageInfo.versionCode = c.getInt(c.getColumnIndex("version_code"));
        packageInfo.versionName = c.getString(c.getColumnIndex("version_name"));
        packageInfo.firstInstallTime = c.getLong(c.getColumnIndex("first_install_time"));
        packageInfo.lastUpdateTime = c.getLong(c.getColumnIndex("last_update_time"));
        appInfoBean.setPackageInfo(packageInfo);

        return appInfoBean;
    }

    /**
     * Writes the distinct-key count, then per key the key, its value count and the values;
     * readMultimap takes the key count as a parameter and reads the rest.
     */
    public static <K, V> void writeMultimap(GroupedMap<K, V> paramMultimap, ObjectOutputStream paramObjectOutputStream)
            throws IOException {
        paramObjectOutputStream.writeInt(paramMultimap.asMap().size());
        Iterator iterator = paramMultimap.asMap().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry localEntry = (Map.Entry) iterator.next();
            paramObjectOutputStream.writeObject(localEntry.getKey());
            paramObjectOutputStream.writeInt(((Collection) localEntry.getValue()).size());
            for (Object obj : (Collection<Object>) localEntry.getValue()) {
                paramObjectOutputStream.writeObject(obj);
            }
        }
    }

    /**
     * Patches the size placeholder 4 bytes before paramInt with the bytes written since: with 108
     * returned by the placeholder and the payload ending at 128, 20 is written at 104 and the
     * position goes back to 128.
     */
    public static void finishHeader(Parcel paramParcel, int paramInt) {
        int i = paramParcel.dataPosition();

        paramParcel.setDataPosition(paramInt - 4);
        paramParcel.writeInt(i - paramInt);
        paramParcel.setDataPosition(i);
    }

    /**
     * Thresholds and examples: 500 gives "500" Bytes; 2048 gives "2" KB by integer division;
     * 5,000,000 gives "4.77" MB; 50,000,000 gives "47.7" MB; 500,000,000 gives "476" MB; from
     * 1073741824 on it is GB with one decimal. String.format uses the default locale, so the
     * decimal separator can be a comma.
     */
    public static SizeInfo formatFileSize(long size) {
        String newSize;
        String newUnit;
        if (size < 1024) {
            newSize = AdLogger.concatLong("", size);
            newUnit = "Bytes";
        } else if (size < (1024 << 10)) {
            newSize = AdLogger.newBuilder("").append(size / 1024L).toString();
            newUnit = "KB";
        } else if (size < (10 * (1024 << 10))) {
            newSize = String.format("%.2f", size / 1.048576E06);
            newUnit = "MB";
        } else if (size < (100 * (1024 << 10))) {
            newSize = String.format("%.1f", size / 1.048576E06);
            newUnit = "MB";
        } else if (size < (1024 << 20)) {
            newSize = AdLogger.newBuilder("").append(size / 1024L / 1024L).toString();
            newUnit = "MB";
        } else {
            newSize = String.format("%.1f", size / 1.073741824E09);
            newUnit = "GB";
        }
        return new SizeInfo(newSize, newUnit);
    }

    public static void checkArgumentWithLong(boolean expression, @NullableDecl String errorMessageTemplate, long errorMessageArg) {
        if (!expression) {
            throw new IllegalArgumentException(
                    formatWithArgs(errorMessageTemplate, Long.valueOf(errorMessageArg)));
        }
    }

    /**
     * Formats with at most two decimals rounding toward zero, then parses back: 3.14159 gives 3.14
     * and -1.239 gives -1.23. Locale.ROOT keeps the '.' separator that parseDouble needs.
     */
    public static final double roundDownTwoDecimals(double v) {
        DecimalFormat format = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        format.setRoundingMode(RoundingMode.DOWN);
        double newV = Double.parseDouble(format.format(v));
        return newV;
    }

    /**
     * Wraps one process record as a one-element process list, copying its label, system flag,
     * memory and package name.
     */
    public static BoostAppInfo toBoostAppInfo(PackageRecord memoryInfo) {
        BoostAppInfo boostAppInfo = new BoostAppInfo();
        boostAppInfo.setAppName(memoryInfo.label);
        boostAppInfo.systemApp = memoryInfo.systemApp;
        boostAppInfo.setMemorySize(memoryInfo.getPrivateDirty());
        boostAppInfo.setPackageName(memoryInfo.getPackageName());
        ArrayList<PackageRecord> memories = new ArrayList<>();
        memories.add(memoryInfo);
        boostAppInfo.setProcessList(memories);
        return boostAppInfo;
    }

    /**
     * Any final position other than the end from validateObjectHeader throws, whether the object
     * was read short or past its end.
     */
    public static void checkParseEnd(@RecentlyNonNull Parcel paramParcel, int paramInt) {
        if (paramParcel.dataPosition() != paramInt) {
            throw new SafeParcelReader.ParseException(AdLogger.formatMessage(37, "Overread allowed size end=", paramInt), paramParcel);
        }
    }

    /**
     * Null runnables are ignored; the delay is in milliseconds.
     */
    public static void postDelayedOnMain(Runnable runnable, long delay) {
        if (null == runnable)
            return;
        ensureMainHandler();
        mainHandler.postDelayed(runnable, delay);
    }

    /**
     * Null is ignored, and the visibility is set only when it changes.
     */
    public static void hideView(View view) {
        if (view == null) return;
        if (view.getVisibility() != View.GONE)
            view.setVisibility(View.GONE);
    }

    /**
     * Same header pattern, reading a strong binder.
     */
    @RecentlyNonNull
    public static IBinder readBinder(@RecentlyNonNull Parcel paramParcel, int paramInt) {
        int i = CommonHelper.readHeaderSize(paramParcel, paramInt);
        int j = paramParcel.dataPosition();
        if (i == 0) {
            return null;
        }
        IBinder localIBinder = paramParcel.readStrongBinder();
        paramParcel.setDataPosition(j + i);
        return localIBinder;
    }

    /**
     * Returns the reference so the check can be used inline; the message is turned into text only
     * on failure.
     */
    @EnsuresNonNull("#1")
    @NonNull
    @KeepForSdk
    public static <T> T checkNotNull(@RecentlyNonNull T reference, @RecentlyNonNull Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Only the first length entries are checked; the message names the first null index.
     */
    public static Object[] checkElementsNotNull(Object[] objects, int length) {
        for (int i = 0; i < length; i++) {
            if (objects[i] == null) {
                throw new NullPointerException(AdLogger.formatMessage(20, "at index ", i));
            }
        }
        return objects;
    }

    /**
     * Sets the animator class's private static scale to 1.0 so value animators run at normal
     * speed; any reflection failure is printed and ignored.
     */
    public static void resetAnimatorDurationScale() {
        try {
            Field sDurationScale = ValueAnimator.class.getDeclaredField("sDurationScale");
            sDurationScale.setAccessible(true);
            sDurationScale.setFloat(null, 1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the intent to the settings object rather than starting it here.
     */
    public static void dispatchIntent(Intent intent) {
        AppConfig.getInstance().getSettings().onDispatch(intent);
    }

    /**
     * A missing path gives 0 and a plain file its length; a directory sums its children
     * recursively. An unreadable directory listing adds nothing, and a child that vanishes between
     * listing and check is skipped.
     */
    public static long getFolderSize(String path) {
        File file = new File(path);
        long size = 0L;
        if (file.exists()) {
            if (file.isDirectory()) {
                String[] names = file.list();
                if (names != null) {
                    for (int i = 0; i < names.length; i++) {
                        String separator = File.separator;
                        File child = new File(file.getAbsolutePath() + separator + names[i]);
                        long childSize;
                        if (child.isDirectory()) {
                            childSize = getFolderSize(AdLogger.builderOf(path, separator).append(names[i]).toString());
                        } else {
                            if (!child.exists()) {
                                continue;
                            }
                            childSize = child.length();
                        }
                        size += childSize;
                    }
                }
            } else if (file.exists()) {
                size = 0L + file.length();
            }
        }
        return size;
    }

    /**
     * Only existing paths ending in ".apk", case-sensitive, are parsed; others give null. Size,
     * formatted sizes and modification time come from the file even when the archive cannot be
     * parsed, in which case the name and package info stay unset.
     */
    public static ApkFileInfo parseApkFile(PackageManager manager, String apkPath) {
        if (manager != null && apkPath != null && !TextUtils.isEmpty(apkPath) && apkPath.endsWith(".apk")) {
            File file = new File(apkPath);
            if (!file.exists()) {
                return null;
            }
            ApkFileInfo apkInfo = new ApkFileInfo();
            apkInfo.path = apkPath;
            long length = file.length();
            apkInfo.size = length;
            apkInfo.sizeText = SizeFormatter.formatSize(length);
            apkInfo.sizeTextScaled = SizeFormatter.formatSizeWithScale(length, 1);
            apkInfo.lastModified = file.lastModified();
            PackageInfo packageArchiveInfo = manager.getPackageArchiveInfo(apkPath, 0);
            if (packageArchiveInfo != null) {
                ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                if (applicationInfo != null) {
                    // the archive's own path is needed to resolve its label
                    applicationInfo.sourceDir = apkPath;
                    applicationInfo.publicSourceDir = apkPath;
                    String label = manager.getApplicationLabel(applicationInfo).toString();
                    apkInfo.appName = label;
                }
                apkInfo.packageInfo = packageArchiveInfo;
            }
            return apkInfo;
        }
        return null;
    }

    /**
     * Android 7 and later ask NotificationManager directly. On Android 6 the hidden notification
     * op is checked by reflection, where 0 is AppOpsManager.MODE_ALLOWED; a failing lookup reports
     * enabled. Older versions report enabled.
     */
    public static boolean areNotificationsEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= 24) {
            return context.getSystemService(NotificationManager.class).areNotificationsEnabled();
        }
        if (isAndroid6OrLater()) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService("appops");
            try {
                Class<?> appOpsClass = appOps.getClass();
                Method checkOp = appOpsClass.getMethod("checkOpNoThrow", int.class, int.class, String.class);
                Integer op = (Integer) appOps.getClass().getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class);
                return ((Integer) checkOp.invoke(appOps, Integer.valueOf(op.intValue()),
                        Integer.valueOf(context.getApplicationInfo().uid), context.getPackageName())).intValue() == 0;
            } catch (NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                e.printStackTrace();
                return true;
            }
        }
        return true;
    }

    public static boolean isAndroid8OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static void checkStateObject(boolean expression, @NullableDecl Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * The array is sized to the collection, so copyIntoArray fills it exactly.
     */
    public static Object[] toObjectArray(Collection<?> collection) {
        Object[] array = new Object[collection.size()];
        return copyIntoArray(collection, array);
    }

    /**
     * Off the main thread the runnable is always posted; on it, now true posts it to run later and
     * now false runs it at once.
     */
    public static void runOnMainThread(Runnable runnable, boolean now) {
        if (null == runnable)
            return;
        ensureMainHandler();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (now) {
                mainHandler.post(runnable);
            } else {
                runnable.run();
            }
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * A missing field is thrown as AssertionError, so callers need not handle a checked exception.
     */
    public static <T> FieldAccessor<T> getFieldAccessor(Class<T> clz, String fieldName) {
        try {
            Field field = clz.getDeclaredField(fieldName);
            return new FieldAccessor<>(field, null);
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    public static boolean equalsObjects(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Returns the value for inline use; zero passes.
     */
    @CanIgnoreReturnValue
    public static long checkNonNegativeLong(long value, String name) {
        if (value < 0L) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /**
     * Same check as checkElementsNotNull, with the message built by a different helper.
     */
    @CanIgnoreReturnValue
    public static Object[] checkElementsNotNullQuiet(Object[] objects, int length) {
        for (int i = 0; i < length; i++) {
            if (objects[i] == null) {
                throw new NullPointerException(AdLogger.concatInt("at index ", i));
            }
        }
        return objects;
    }

    /**
     * Non-collection iterables are first copied into a list so toArray has a size to work with.
     */
    public static Object[] toObjectArrayFrom(Iterable<?> iterable) {
        Collection collection = iterable instanceof Collection ? (Collection) iterable
                : IteratorLists.newArrayList(iterable.iterator());
        return collection.toArray();
    }

    /**
     * Same message rules as formatIndexMessage, built with lenientFormat.
     */
    public static String badPositionMessage(int i, int j, @NullableDecl String str) {
        String formattedIndex;
        if (i < 0) {
            formattedIndex = lenientFormat("%s (%s) must not be negative", str, i);
            return formattedIndex;
        } else if (j < 0) {
            throw new IllegalArgumentException(AdLogger.formatMessage(26, "negative size: ", j));
        } else {
            formattedIndex = lenientFormat("%s (%s) must not be greater than size (%s)", str, i, j);
            return formattedIndex;
        }
    }

    /**
     * Each message shows the other half of the entry next to the null.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException(AdLogger.concatObject("null key in entry: null=", value));
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static boolean isAndroid10OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @CanIgnoreReturnValue
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /**
     * Reads the header size and demands an exact match; the exception message names the expected
     * and actual sizes.
     */
    public static void checkHeaderSize(Parcel paramParcel, int paramInt1, int paramInt2) {
        int i = CommonHelper.readHeaderSize(paramParcel, paramInt1);
        if (i != paramInt2) {
            String str1 = Integer.toHexString(i);
            StringBuilder localStringBuilder = new StringBuilder(String.valueOf(str1).length() + 46);
            localStringBuilder.append("Expected size ");
            localStringBuilder.append(paramInt2);
            localStringBuilder.append(" got ");
            localStringBuilder.append(i);
            String message = AdLogger.appendAndFinish(localStringBuilder, "", str1, ")");
            throw new SafeParcelReader.ParseException(message, paramParcel);
        }
    }

    /**
     * NaN and both infinities have exponent Double.MAX_EXPONENT + 1, so only finite values, zero
     * and subnormals included, pass.
     */
    public static boolean isFiniteDouble(double value) {
        return Math.getExponent(value) <= Double.MAX_EXPONENT;
    }

    public static void setTextStrokeMedium(TextView text) {
        setTextStrokeWidth(text, 2);
    }

    /**
     * Same rules as the two-argument checkElementIndex, with messages built by lenientFormat.
     */
    public static int checkElementIndex(int index, int size, @NullableDecl String desc) {
        if (index >= 0 && index < size) {
            return index;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                throw new IllegalArgumentException(AdLogger.formatMessage(26, "negative size: ", size));
            }
            message = lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * True when at least one activity matches the intent under the given flags; every
     * settings-intent builder uses it to choose its fallback.
     */
    public static boolean canResolveIntent(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 65536).isEmpty();
    }

    public static void checkArgumentObject(boolean expression, @NullableDecl Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * The header must announce exactly 8 bytes.
     */
    public static long readLong(@RecentlyNonNull Parcel paramParcel, int paramInt) {
        checkHeaderSize(paramParcel, paramInt, 8);
        return paramParcel.readLong();
    }

    /**
     * Labels the output with the simple class name only.
     */
    public static ToStringFormatter toStringFormatter(Object object) {
        return new ToStringFormatter(object.getClass().getSimpleName(), null);
    }

    /**
     * Returns a value from min up to max - 1: 3 and 7 give 3 to 6. When max is not above min the
     * result is 2. A new Random is created per call.
     */
    public static int randomBetween(int min, int max) {
        if (max > min) {
            return new Random().nextInt(max - min) + min;
        }
        return 2;
    }

    /**
     * Uses the write-settings screen with this package as data on Android 6 and later, and app
     * details otherwise or when nothing resolves it.
     */
    public static Intent getWriteSettingsIntent(Context context) {
        /**前往系统设置修改系统全局设置*/
        Intent intent = null;
        if (isAndroid6OrLater()) {
            intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(CommonHelper.getPackageUri(context));
        }
        if (intent == null || !CommonHelper.canResolveIntent(context, intent)) {
            intent = CommonHelper.getAppDetailsIntent(context);
        }
        return intent;
    }

    /**
     * Picks a power-of-two table size, at least 2, whose load stays within loadFactor: 3 entries
     * at 0.75 start from 2, exceed (int)(0.75 * 2) = 1, and double to 4; 4 entries at 1.0 stay at
     * 4. If doubling overflows, 1073741824 is returned.
     */
    public static int closedTableSize(int expectedSize, double loadFactor) {
        int size = Math.max(expectedSize, 2);
        int tableSize = Integer.highestOneBit(size);
        if (size > (int) (loadFactor * tableSize)) {
            int doubled = tableSize << 1;
            return doubled <= 0 ? 1073741824 : doubled;
        }
        return tableSize;
    }

    /**
     * Reads the header, then its size; the low 16 bits must equal the fixed object id, and the end
     * start + size must not wrap around or pass dataSize. The returned end is what checkParseEnd
     * compares against after the fields are read.
     */
    public static int validateObjectHeader(@RecentlyNonNull Parcel parcel) {
        int header = parcel.readInt();
        int size = readHeaderSize(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != '\u4f45') {
            String hex = String.valueOf(Integer.toHexString(header));
            throw new SafeParcelReader.ParseException(hex.length() != 0
                    ? "Expected object header. Got 0x".concat(hex) : new String("Expected object header. Got 0x"), parcel);
        }
        int end = size + start;
        if (end < start || end > parcel.dataSize()) {
            throw new SafeParcelReader.ParseException(new StringBuilder(54).append("Size read is invalid start=")
                    .append(start).append(" end=").append(end).toString(), parcel);
        }
        return end;
    }

    /**
     * A SortedSet without a comparator counts as natural ordering; an iterable that is neither a
     * SortedSet nor an OrderedIterable never matches.
     */
    public static boolean hasSameComparator(Comparator<?> comparator, Iterable<?> elements) {
        Objects.requireNonNull(comparator);
        Objects.requireNonNull(elements);
        Comparator comparator2;
        if (elements instanceof SortedSet) {
            comparator2 = ((SortedSet) elements).comparator();
            if (comparator2 == null) {
                comparator2 = Ordering.natural();
            }
        } else {
            if (!(elements instanceof OrderedIterable)) {
                return false;
            }
            comparator2 = ((OrderedIterable) elements).comparator();
        }
        return comparator.equals(comparator2);
    }

    /**
     * Null hashes as 0 before smearing.
     */
    public static int smearedHash(Object object) {
        return smearHash(object == null ? 0 : object.hashCode());
    }

    /**
     * Follows the Collection.toArray(T[]) contract: a short array is replaced by one of the same
     * component type, and a longer one gets null right after the last element.
     */
    public static <T> T[] toArrayImpl(Collection<?> collection, T[] array) {
        int size = collection.size();
        if (array.length < size) {
            array = newArrayOfSameType(array, size);
        }
        copyIntoArray(collection, array);
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    /**
     * Array.newInstance keeps the runtime component type, so a String[] stays a String[].
     */
    public static <T> T[] newArrayOfSameType(T[] array, int length) {
        return (T[]) Array.newInstance(array.getClass().getComponentType(), length);
    }

    @CanIgnoreReturnValue
    public static boolean removeAllFrom(Iterator<?> iterator, Collection<?> elementsToRemove) {
        Objects.requireNonNull(elementsToRemove);
        boolean result = false;
        while (iterator.hasNext()) {
            if (elementsToRemove.contains(iterator.next())) {
                iterator.remove();
                result = true;
            }
        }
        return result;
    }

    /**
     * Uses PackageManager's result codes: 0 for granted, -1 for denied.
     */
    public static int checkPermissionResult(Context context, String permission) {
        return hasPermission(context, permission) ? 0 : -1;
    }

    @CanIgnoreReturnValue
    public static Object[] copyIntoArray(Iterable<?> elements, Object[] array) {
        Iterator<?> iterator = elements.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            array[i] = iterator.next();
            i++;
        }
        return array;
    }

    /**
     * Layout: header, element count, then per element a 0 for null or a size slot followed by the
     * element's bytes; finishHeader then records the total. A null array writes only the id when
     * writeNull is set.
     */
    public static <T extends Parcelable> void writeTypedArray(@RecentlyNonNull Parcel parcel, int id,
            @RecentlyNonNull T[] values, int flags, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
            }
            return;
        }
        int start = writeHeaderPlaceholder(parcel, id);
        int length = values.length;
        parcel.writeInt(length);
        for (int i = 0; i < length; i++) {
            Parcelable value = values[i];
            if (value == null) {
                parcel.writeInt(0);
            } else {
                // each element is prefixed with a flag, then its written size is patched in
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int valueStart = parcel.dataPosition();
                value.writeToParcel(parcel, flags);
                int valueEnd = parcel.dataPosition();
                // Example: slot at 40, element bytes from 44 to 56, so 12 replaces the 1 written
                // at 40 and the position returns to 56.
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(valueEnd - valueStart);
                parcel.setDataPosition(valueEnd);
            }
        }
        finishHeader(parcel, start);
    }

    /**
     * Walks down the ContextWrapper chain by base context until a FragmentActivity turns up; a
     * context that is not a wrapper, or a null base, gives null.
     */
    public static FragmentActivity findFragmentActivity(Context context) {
        while (!(context instanceof FragmentActivity)) {
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
            if (context == null) {
                return null;
            }
        }
        return (FragmentActivity) context;
    }

    public static <T> Predicate<T> isIn(Collection<? extends T> target) {
        return new Predicates.InPredicate<>(target, null);
    }

    /**
     * Null is ignored; dark false means light, which passes a fixed non-zero color as the last
     * argument, while dark passes 0.
     */
    public static void applyStatusBarTheme(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        boolean light = !dark;
        StatusBarStyler.apply(activity, light, 0, light ? 855638016 : 0);
    }

    /**
     * Always posts, even when already on the chosen worker's looper.
     */
    public static void runOnLooperAsync(Runnable runnable) {
        runOnLooper(runnable, true);
    }

    /**
     * Null and the empty string both fail with IllegalArgumentException.
     */
    @EnsuresNonNull("#1")
    @RecentlyNonNull
    @KeepForSdk
    public static String checkNotEmpty(@Nullable String string, @RecentlyNonNull Object errorMessage) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return string;
    }

    public static boolean isAndroid6OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Non-collection iterables are copied into a list first; the array is then handled as
     * Collection.toArray(T[]) handles it.
     */
    public static <T> T[] toArrayFrom(Iterable<? extends T> iterable, T[] array) {
        Collection collection = iterable instanceof Collection ? (Collection) iterable
                : IteratorLists.newArrayList(iterable.iterator());
        return (T[]) collection.toArray(array);
    }

    /**
     * Only lists holding a special permission get a dedicated screen: on Android 11 and later
     * exactly the three storage permissions lead to all-files access, and a single special
     * permission maps to its own screen. Everything else, null and empty lists included, opens app
     * details.
     */
    public static Intent getPermissionSettingIntent(Context context, List<String> permissions) {
        if (permissions != null && !permissions.isEmpty() && hasSpecialPermission(permissions)) {
            if (isAndroid11OrLater() && permissions.size() == 3
                    && permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")
                    && permissions.contains("android.permission.READ_EXTERNAL_STORAGE")
                    && permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                return getAllFilesAccessIntent(context);
            }
            if (permissions.size() == 1) {
                String permission = permissions.get(0);
                if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)) {
                    return getAllFilesAccessIntent(context);
                }
                if ("android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)) {
                    return getUnknownSourcesIntent(context);
                }
                if ("android.permission.SYSTEM_ALERT_WINDOW".equals(permission)) {
                    return getOverlayPermissionIntent(context);
                }
                if ("android.permission.NOTIFICATION_SERVICE".equals(permission)) {
                    return getNotificationSettingsIntent(context);
                }
                if ("android.permission.WRITE_SETTINGS".equals(permission)) {
                    return getWriteSettingsIntent(context);
                }
            }
            return getAppDetailsIntent(context);
        }
        return getAppDetailsIntent(context);
    }

    /**
     * Like formatWithArgs, but null arguments become "null" and others use toString directly, with
     * the same failure marker and the same bracketed tail for extra arguments. The argument array
     * is overwritten with the text forms.
     */
    public static String lenientFormat(@NullableDecl String template,
                                       @NullableDecl Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String name = arg.getClass().getName();
                    String hash = Integer.toHexString(System.identityHashCode(arg));
                    String objectToString = new StringBuilder(name.length() + 1 + String.valueOf(hash).length())
                            .append(name).append('@').append(hash).toString();
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    String detail = String.valueOf(objectToString);
                    logger.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            detail.length() != 0 ? "Exception during lenientFormat for ".concat(detail)
                                    : new String("Exception during lenientFormat for "), e);
                    String exceptionName = e.getClass().getName();
                    StringBuilder replacement = new StringBuilder(
                            String.valueOf(objectToString).length() + 9 + exceptionName.length());
                    AdLogger.appendAll(replacement, "<", objectToString, " threw ", exceptionName);
                    arg = replacement.append(">").toString();
                }
            }
            args[i] = arg;
        }

        // start substituting the arguments into the '%s' placeholders
        StringBuilder builder = new StringBuilder(
                args.length * 16 + template.length());
        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Same layout as writeParcelable, with a strong binder as payload.
     */
    public static void writeBinder(@RecentlyNonNull Parcel paramParcel, int paramInt, @RecentlyNonNull IBinder paramIBinder, boolean paramBoolean) {
        if (paramIBinder == null) {
            if (paramBoolean) {
                paramParcel.writeInt(paramInt | 0x0);
            }
            return;
        }
        int j = CommonHelper.writeHeaderPlaceholder(paramParcel, paramInt);
        paramParcel.writeStrongBinder(paramIBinder);
        CommonHelper.finishHeader(paramParcel, j);
    }

    /**
     * Removes and returns the next element, or null when there is none; the iterator must support
     * remove.
     */
    public static <T> T pollNext(Iterator<T> iterator) {
        T result;
        if (iterator.hasNext()) {
            result = iterator.next();
            iterator.remove();
            return result;
        }
        return null;
    }

    public static int readInt(@RecentlyNonNull Parcel paramParcel, int paramInt) {
        checkHeaderSize(paramParcel, paramInt, 4);
        return paramParcel.readInt();
    }

    public static void checkArgumentWithLongAndObject(boolean expression, String errorMessageTemplate,
                                                      long errorMessageArgLong,
                                                      Object errorMessageArgObj) {
        if (!expression) {
            throw new IllegalArgumentException(
                    formatWithArgs(errorMessageTemplate, errorMessageArgLong, errorMessageArgObj));
        }
    }

    /**
     * Both arguments must be non-null.
     */
    public static <F, T> Spliterator<T> mapSpliterator(Spliterator<F> fromSpliterator, Function<? super F, ? extends T> map) {
        Objects.requireNonNull(fromSpliterator);
        Objects.requireNonNull(map);
        return new MapSpliterator(fromSpliterator, map);
    }

    /**
     * Same checks as checkFromToIndex, with messages from badPositionMessage and lenientFormat.
     */
    public static void checkFromToIndexLegacy(int fromIndex, int toIndex, int size) {
        if ((fromIndex < 0) || (toIndex < fromIndex) || (toIndex > size)) {
            throw new IndexOutOfBoundsException((fromIndex < 0) || (fromIndex > size)
                    ? badPositionMessage(fromIndex, size, "start index")
                    : (toIndex < 0) || (toIndex > size) ? badPositionMessage(toIndex, size, "end index")
                    : lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(toIndex),
                            Integer.valueOf(fromIndex)));
        }
    }

    /**
     * Accepts 0 <= from <= to <= size. The message names the first fault found: a bad start, then
     * a bad end, otherwise the order, so from 2 to 1 in size 5 gives "end index (1) must not be
     * less than start index (2)".
     */
    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if ((fromIndex < 0) || (toIndex < fromIndex) || (toIndex > size)) {
            throw new IndexOutOfBoundsException((fromIndex < 0) || (fromIndex > size)
                    ? formatIndexMessage(fromIndex, size, "start index")
                    : (toIndex < 0) || (toIndex > size) ? formatIndexMessage(toIndex, size, "end index")
                    : formatWithArgs("end index (%s) must not be less than start index (%s)", Integer.valueOf(toIndex),
                            Integer.valueOf(fromIndex)));
        }
    }

    /**
     * Zero fails as well as negative values.
     */
    public static void checkPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " must be positive but was: " + value);
        }
    }

    /**
     * On Android 11 and later the overlay intent carries no package data; the app details screen
     * is the fallback.
     */
    public static Intent getOverlayPermissionIntent(Context context) {
        Intent intent = null;
        if (CommonHelper.isAndroid6OrLater()) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            if (!CommonHelper.isAndroid11OrLater()) {
                intent.setData(CommonHelper.getPackageUri(context));
            }
        }

        if (intent == null || !CommonHelper.canResolveIntent(context, intent)) {
            intent = CommonHelper.getAppDetailsIntent(context);
        }
        return intent;
    }

    /**
     * Returns the text after the last dot in lowercase, or "" when there is no dot or path is
     * null: "a/b.TAR.GZ" gives "gz". A dot in a directory name counts too.
     */
    public static String getFileExtension(String path) {
        if (path != null) {
            int dotIndex = path.lastIndexOf(".");
            if (dotIndex != -1) {
                return path.substring(dotIndex + 1).toLowerCase();
            }
        }
        return "";
    }

    @CanIgnoreReturnValue
    public static <T> T checkNotNullValue(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Display options: EXIF orientation honored, RGB_565 decoding, memory and disk caching, a 250
     * ms fade-in, exact scaling, and white shown while loading.
     */
    public static void loadImage(String imageUri, ImageView imageView) {
        ImageLoaderCore imageLoader = ImageLoaderCore.getInstance();

        DisplayOptions.Builder builder = new DisplayOptions.Builder();
        builder.considerExifParams = true;
        Bitmap.Config config = Bitmap.Config.RGB_565;
        if (config == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        builder.decodingOptions.inPreferredConfig = config;
        builder.cacheInMemory = true;
        builder.displayer = new FadeInBitmapDisplayer(250);
        builder.cacheOnDisk = true;
        builder.imageScaleType = ImageScaleType.EXACTLY;
        builder.imageResOnLoading = android.R.color.white;
        DisplayOptions options = builder.build();

        imageLoader.displayImage(imageUri, imageView, options);
    }

    public static void checkArgumentWithIndex(boolean expression,
                                              @NullableDecl String errorMessageTemplate,
                                              int errorMessageArg) {
        if (!expression) {
            throw new IllegalArgumentException(
                    formatWithArgs(errorMessageTemplate, Integer.valueOf(errorMessageArg)));
        }
    }

    @CanIgnoreReturnValue
    public static <T> boolean addAllIterator(Collection<T> paramCollection, Iterator<? extends T> paramIterator) {
        Objects.requireNonNull(paramCollection);
        Objects.requireNonNull(paramIterator);
        boolean b = false;
        while (paramIterator.hasNext()) {
            b |= paramCollection.add(paramIterator.next());
        }
        return b;
    }

    @CanIgnoreReturnValue
    public static <T> T checkNotNullWithFormat(T reference, String errorMessageTemplate, Object errorMessageArg) {
        if (reference == null) {
            throw new NullPointerException(formatWithArgs(errorMessageTemplate, errorMessageArg));
        }
        return reference;
    }

    /**
     * Null and empty lists give false.
     */
    public static boolean hasSpecialPermission(List<String> permissions) {
        if (permissions == null || permissions.isEmpty()) {
            return false;
        }

        for (String permission : permissions) {
            if (CommonHelper.isSpecialPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    @CanIgnoreReturnValue
    public static <V> V getDoneFuture(Future<V> future) throws ExecutionException {
        checkStateWithObject(future.isDone(), "Future was expected to be done: %s", future);
        return getUninterruptibly(future);
    }

    /**
     * Example: elements 1 and 2 give "[1, 2]", and an empty iterable gives "[]".
     */
    public static String toStringList(Iterable<?> paramIterable) {
        Iterator localIterator = paramIterable.iterator();
        StringBuilder localStringBuilder = AdLogger.newCharBuilder('[');
        boolean append = true;
        while (localIterator.hasNext()) {
            if (!append) {
                localStringBuilder.append(", ");
            }
            append = false;
            localStringBuilder.append(localIterator.next());
        }
        return localStringBuilder.append(']').toString();
    }

    /**
     * Uses the per-app all-files access screen on Android 11 and later, and app details otherwise
     * or when nothing resolves it.
     */
    public static Intent getAllFilesAccessIntent(Context context) {
        Intent intent = null;
        if (CommonHelper.isAndroid11OrLater()) {
            intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(CommonHelper.getPackageUri(context));
        }

        if (intent == null || !CommonHelper.canResolveIntent(context, intent)) {
            intent = CommonHelper.getAppDetailsIntent(context);
        }
        return intent;
    }

    @CanIgnoreReturnValue
    public static boolean retainAllFrom(Iterator<?> paramIterator, Collection<?> paramCollection) {
        Objects.requireNonNull(paramCollection);
        boolean result = false;
        while (paramIterator.hasNext()) {
            if (!paramCollection.contains(paramIterator.next())) {
                paramIterator.remove();
                result = true;
            }
        }
        return result;
    }

    /**
     * Returns the same instance when there is no letter A to Z; from the first uppercase letter
     * on, a copy is lowered by flipping the bit worth 32, so "AbC" gives "abc".
     */
    public static String toLowerCaseAscii(String string) {
        int length = string.length();
        char[] upperCaseChars = string.toCharArray();
        for (int i = 0; i < length; i++) {
            char c = string.charAt(i);
            if (c < 'A' || c > 'Z') {
                continue;
            }
            upperCaseChars = string.toCharArray();
            for (; i < length; i++) {
                c = upperCaseChars[i];
                if (c < 'A' || c > 'Z') {
                    continue;
                }
                upperCaseChars[i] = (char) (c ^ 32);
            }
            return String.valueOf(upperCaseChars);
        }
        return string;
    }

    public static void checkArgumentWithTwoObjects(boolean expression,
                                                   @NullableDecl String errorMessageTemplate,
                                                   @NullableDecl Object errorMessageArg1,
                                                   @NullableDecl Object errorMessageArg2) {
        if (!expression) {
            throw new IllegalArgumentException(
                    formatWithArgs(errorMessageTemplate, errorMessageArg1, errorMessageArg2));
        }
    }

    /**
     * Runs on the shared TaskScheduler executor; nothing is returned to track completion.
     */
    public static void executeInBackground(Runnable runnable) {
        TaskScheduler scheduler = TaskScheduler.Holder.INSTANCE;
        scheduler.executor.execute(runnable);
    }

    @KeepForSdk
    public static boolean equalsNullSafe(@Nullable Object obj, @Nullable Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    /**
     * Null is ignored, and the visibility is set only when it changes.
     */
    public static void showView(View view) {
        if (view == null) return;
        if (view.getVisibility() != View.VISIBLE)
            view.setVisibility(View.VISIBLE);
    }

    /**
     * Iterators that are already read-only are returned as is; others are wrapped.
     */
    public static <T> ReadOnlyIterator<T> unmodifiableIterator(Iterator<? extends T> iterator) {
        Objects.requireNonNull(iterator);
        if (iterator instanceof ReadOnlyIterator) {
            return (ReadOnlyIterator<T>) iterator;
        }
        return new ReadOnlyIteratorWrapper(iterator);
    }

    /**
     * Always posts, even from the main thread.
     */
    public static void runOnMainThreadAsync(Runnable r) {
        runOnMainThread(r, true);
    }

    public static void checkArgumentWithFormat(boolean expression, String errorMessageTemplate, Object errorMessageArg) {
        if (!expression) {
            throw new IllegalArgumentException(formatWithArgs(errorMessageTemplate, errorMessageArg));
        }
    }

    /**
     * These five strings are the ones hasPermission answers without checkSelfPermission and
     * getPermissionSettingIntent sends to dedicated screens.
     */
    public static boolean isSpecialPermission(String permission) {
        return "android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)
                || "android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)
                || "android.permission.SYSTEM_ALERT_WINDOW".equals(permission)
                || "android.permission.NOTIFICATION_SERVICE".equals(permission)
                || "android.permission.WRITE_SETTINGS".equals(permission);
    }

    /**
     * Returns second only when first is null; both null throws NullPointerException.
     */
    public static <T> T firstNonNull(T first, T second) {
        return first != null ? first : Objects.requireNonNull(second, "Both parameters are null");
    }

    /**
     * Returns false for an empty path or a missing file. Otherwise it deletes media-store image
     * rows whose _data column equals the path, asks the scanner to rescan the file, and returns
     * true whatever the delete count was; File.delete is not called here.
     */
    public static boolean deleteMediaFile(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        final File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }

        final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        context.getContentResolver().delete(imageUri, "_data=?", new String[]{filePath});

        final Intent scanAlbumIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        final Uri mUri = Uri.fromFile(file);
        scanAlbumIntent.setData(mUri);
        context.sendBroadcast(scanAlbumIntent);
        return true;
    }

    public static void checkArgumentWithInt(boolean expression, String errorMessageTemplate, int errorMessageArg) {
        if (!expression) {
            throw new IllegalArgumentException(formatWithArgs(errorMessageTemplate, Integer.valueOf(errorMessageArg)));
        }
    }

    /**
     * True when size exceeds loadFactor times the table and the table is below 1073741824, the
     * largest size closedTableSize returns.
     */
    public static boolean needsResizing(int size, int tableSize, double loadFactor) {
        return size > loadFactor * tableSize && tableSize < 1073741824;
    }

    /**
     * XORs the high 32 bits into the low 32: 0x100000001 hashes to 0.
     */
    public static int hashLong(long value) {
        return (int) (value ^ value >>> 32);
    }

    /**
     * Clamps to the int range: 3000000000 gives Integer.MAX_VALUE.
     */
    public static int saturatedCast(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    public static boolean isLowerAscii(char c) {
        return c >= 'a' && c <= 'z';
    }

    /**
     * Big-endian assembly: b1 is the most significant byte and b8 the least; masking with 0xff
     * stops sign extension, so bytes 0, 0, 0, 0, 0, 0, 1, -1 give 511.
     */
    public static long bytesToLong(byte b1, byte b2, byte b3, byte b4, byte b5, byte b6, byte b7, byte b8) {
        return (b2 & 0xffL) << 48 | (b1 & 0xffL) << 56 | (b3 & 0xffL) << 40 | (b4 & 0xffL) << 32 | (b5 & 0xffL) << 24
                | (b6 & 0xffL) << 16 | (b7 & 0xffL) << 8 | b8 & 0xffL;
    }
}
