/*
 * One class that implements seven unrelated callback interfaces. A single instance can therefore
 * serve as a listener-set event, an HTTP log sink, a text length counter, an easing interpolator,
 * an OAID listener, an item view-type resolver and an item click listener. Only getInterpolation
 * reads the selector field; each of the other callbacks forwards to one fixed static method. The
 * static helpers build an exception message and throw it, so a caller can raise an error with one
 * call. None of them return normally.
 */
package unnamed;

import android.database.SQLException;
import android.text.Editable;
import android.view.View;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.database.DatabaseIOException;

import com.weltetra.dreamface.ui.VideoFrag;
import com.weltetra.wslib.Umeng;
import com.weltetra.wslib.net.Special;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.android.material.textfield.TextInputLayout;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.List;
import java.util.NoSuchElementException;

import okhttp3.logging.HttpLoggingInterceptor;

public final class CallbackAdapters implements ListenerSet.Event, HttpLoggingInterceptor.Logger, TextInputLayout.LengthCounter, Interpolator, OnGetOaidListener, BaseMultiItemAdapter.OnItemViewTypeListener, BaseQuickAdapter.OnItemClickListener {
   // selects the easing curve used by getInterpolation()
   public final int easingType;

   public CallbackAdapters(int i) {
      this.easingType = i;
   }

   public static void throwIllegalArgument() {
      throw new IllegalArgumentException();
   }

   /**
    * i is the expected span count and i2 the actual array length. For example, (3, 2) gives a
    * message ending in "Expected:3, array size:2".
    */
   public static void throwSizeMismatch(int i, int i2) {
      throw new IllegalArgumentException("Provided int[]'s size must be more than or equal to span count. Expected:" + i + ", array size:" + i2);
   }

   /**
    * The message is str followed by the number and a period. For example, ("count ", 7) gives
    * "count 7.".
    */
   public static void throwInvalidObject(int i, String str) throws InvalidObjectException {
      throw new InvalidObjectException(new StringBuilder(str).append(i).append('.').toString());
   }

   /**
    * The SQLException is kept as the cause. DatabaseIOException is an IOException, so callers that
    * catch only IOException also catch database failures.
    */
   public static void throwDatabaseIo(SQLException e) throws DatabaseIOException {
      throw new DatabaseIOException(e);
   }

   public static void throwRuntime(Object value, String prefix) {
      throw new RuntimeException(new StringBuilder(prefix).append(value).toString());
   }

   public static void throwIllegalArgumentWithObjects(Object value, String prefix, Object suffix) {
      throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append(suffix).toString().toString());
   }

   public static void throwIllegalState(String message) {
      throw new IllegalStateException(message);
   }

   public static void throwIllegalArgumentWithFloat(String prefix, float value, Object suffix) {
      throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append(suffix).toString());
   }

   /**
    * The message is built in the order prefix, index, separator, size. For example, ("Index: ", 5,
    * 3, ", Size: ") gives "Index: 5, Size: 3".
    */
   public static void throwIndexOutOfBounds(String prefix, int index, int size, Object separator) {
      throw new IndexOutOfBoundsException(new StringBuilder(prefix).append(index).append(separator).append(size).toString());
   }

   public static void throwIllegalArgumentWithValues(String prefix, Object first, Object second, Object third) {
      throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
   }

   /**
    * This appends to the caller's own StringBuilder before throwing, so that builder still holds
    * the appended value afterwards. The prefix must already be written into it.
    */
   public static void throwIndexOutOfBoundsInBuilder(StringBuilder builder, int value) {
      builder.append(value);
      throw new IndexOutOfBoundsException(builder.toString());
   }

   public static void throwIllegalArgumentInBuilder(StringBuilder builder, Object first, Object second) {
      builder.append(first);
      builder.append(second);
      throw new IllegalArgumentException(builder.toString());
   }

   public static void throwNoSuchElement() {
      throw new NoSuchElementException();
   }

   public static void throwUnsupported(Object value, String prefix) {
      throw new UnsupportedOperationException(new StringBuilder(prefix).append(value).toString());
   }

   public static void throwNoSuchElementWithMessage(String message) {
      throw new NoSuchElementException(message);
   }

   public static void throwIllegalArgumentWithIndex(StringBuilder builder, int value) {
      builder.append(value);
      throw new IllegalArgumentException(builder.toString().toString());
   }

   public static void throwIo(Object value, String prefix) throws IOException {
      throw new IOException(new StringBuilder(prefix).append(value).toString());
   }

   @Override
   public int a(int i, List list) {
      return VideoFrag.itemTypeAt(i, list);
   }

   @Override
   public void b(BaseQuickAdapter baseQuickAdapter, View view, int i) {
      VideoFrag.onTmpItemClick(baseQuickAdapter, view, i);
   }

   @Override
   public int countLength(Editable editable) {
      return TextInputLayout.c(editable);
   }

   @Override
   public float getInterpolation(float f) {
      // Cases 11 to 16 each pick a Transition curve. Every other value, including 0 to 10, falls
      // back to Transition.b.
      switch (this.easingType) {
         case 11:
            return Transition.a(f);
         case 12:
            return Transition.h(f);
         case 13:
            return Transition.f(f);
         case 14:
            return Transition.e(f);
         case 15:
            return Transition.c(f);
         case 16:
            return Transition.g(f);
         default:
            return Transition.b(f);
      }
   }

   /**
    * This is called once for each Player.Listener it is dispatched to. The event carries no data,
    * so the same instance can serve any number of dispatches.
    */
   @Override
   public void invoke(Object listener) {
      ((Player.Listener)listener).onRenderedFirstFrame();
   }

   @Override
   public void log(String str) {
      Special.logDecodedUrl(str);
   }

   @Override
   public void onGetOaid(String str) {
      Umeng.onOaidObtained(str);
   }
}
