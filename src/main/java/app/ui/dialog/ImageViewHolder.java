/*
 * Adapts one target object to many callback interfaces. Each instance stores a kind and a target,
 * and every callback casts target to the type it serves, so an instance only handles the callbacks
 * that match what it was built with. Most callbacks forward to library or app objects, several of
 * them reaching non-public library state through the reflection helpers libraryField and
 * libraryCall at the bottom. decodeQrMatrix turns a sampled bit grid into text: it reads codewords
 * along diagonals, splits them into interleaved blocks, corrects each block through the target
 * decoder and parses the corrected bytes segment by segment. checkForegroundSession, endSession
 * and startSession share the session flags held by the target SessionTracker's service, and they
 * hand control to one another through the newSessionPending flag.
 */
package app.ui.dialog;

import accessibility.ViewCommand;
import app.alert.AlertDialogHelper;
import measurement.AppEventLogger;
import measurement.AppMeasurementService;
import analytics.ClientEventListener;
import measurement.ConsentManager;
import measurement.EventProcessor;
import measurement.FeatureFlags;
import analytics.HttpResponseCallback;
import measurement.MeasurementLogger;
import analytics.OperatorPrefixAdapter;
import measurement.SessionTracker;
import app.scan.BitReader;
import blocks.BlockSet;
import app.data.CallbackDispatcher;
import checks.Checks;
import context.TaskContext;
import continuations.TaskContinuation;
import app.crash.CrashReporter;
import datamatrix.CharTables;
import datamatrix.DataBlock;
import datamatrix.SymbolVersion;
import datastore.SingleProcessStore;
import datastore.StoreState;
import datastore.UpdateMessage;
import app.sheets.SheetDialog;
import events.EventRelay;
import fragments.FragmentListener;
import androidx.fragment.app.Fragment;
import functions.SuspendBlock;
import futures.BaseFuture;
import futures.FailureValue;
import galois.FiniteField;
import intercept.Continuations;
import jobs.AwaitContinuation;
import jobs.CancellableTask;
import jobs.CompletableJob;
import jobs.CompletedFailure;
import jobs.DisposableHandle;
import jobs.DisposeOnCancel;
import jobs.IncompleteState;
import jobs.JobSupport;
import jobs.ResumeOnCompletion;
import keypad.KeypadLayoutConfig;
import layouts.IncludedLayouts;
import matrix.BitGrid;
import matrix.DecodeResult;
import menu.CascadingMenuEntry;
import menu.CascadingPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import api.BaseResponse;
import callbacks.ResponseListener;
import profile.InstallResultCallback;
import android.os.CancellationSignal;
import states.RegistrationStatus;
import tasks.SettableTask;
import textinput.EditTextHelper;
import textwatch.InputTextWatcher;
import textwatch.WatcherEditableFactory;
import app.callback2.TransaksiClickListener;
import app.handler.OmniProdukCallback;
import updates.UpdateBlock;
import viewmodel.UserViewModel;
import viewutil.BlockGroup;
import viewutil.ViewHelper;
import app.bridge.DelegatingAdapter;
import androidx.appcompat.widget.MenuItemHoverListener;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.android.volley.VolleyError;
import com.google.android.gms.internal.measurement.S_2;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.m23.qitakomgrosir.models.common.App;
import com.m23.qitakomgrosir.models.objects.UserModel;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.models.responses.ObjectDataResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * The interfaces cover list, JSON, HTTP and Volley results, fragment, lifecycle and
 * activity-result callbacks, menu and accessibility hooks, cancellation and profile install
 * results. A callback that arrives on an instance whose non-null target is of another type fails
 * with ClassCastException at its cast.
 */
public class ImageViewHolder implements OnNomorLoadedListener, OnListLoadedListener, ResponseListener, ClientEventListener, HttpResponseCallback, FragmentListener, androidx.lifecycle.Observer, androidx.activity.result.ActivityResultCallback, CancellationSignal.OnCancelListener, ViewCommand, MenuItemHoverListener, InstallResultCallback, MenuBuilder.Callback {

   /**
    * Selects the branch in onVolleyError, onJsonResponse and toString. The fixed constructors set
    * it to 22, 28 or 19, and the two-argument constructor takes it from the caller.
    */
   public final int kind;
   /**
    * Set once by each constructor and cast by every callback to the type it needs. For the
    * EditText constructor it is the EditTextHelper built there; for the no-argument constructor it
    * is the decoder that decodeQrMatrix uses.
    */
   public final Object target;


   @Override
   public void onListLoaded(ArrayList result) {
      // The number add form's listener (0) holds the add button's listener; the edit forms' (12 a
      // list, 14 a number) hold the row callback of their sheet.
      UiTaskRunnable dlg = (UiTaskRunnable)(this.target instanceof TransaksiClickListener ? ((TransaksiClickListener)this.target).target : ((OmniProdukCallback)this.target).second);
      // helper.encoders is cast to Context and then to Activity, so this payload must hold an
      // Activity there. runOnUiThread runs UiUpdateTask with code 2 at once when already on the UI
      // thread and otherwise posts it; the loaded list is carried along as it came.
      ModelRegistry helper = (ModelRegistry)dlg.payload;
      ((Activity)(Context)helper.encoders).runOnUiThread(new UiUpdateTask(this, 2, result));
   }

   /**
    * Only an empty or null origin is accepted, since TextUtils.isEmpty treats both as empty; any
    * other origin throws before anything is logged. Accepted calls log params under the "_err"
    * name with origin "auto", stamped with the wall-clock time of the call.
    */
   @Override
   public void onClientEvent(String origin, Bundle params) {
      AppEventLogger eventLogger = (AppEventLogger) this.target;
      if(!TextUtils.isEmpty(origin)) {
         throw new IllegalStateException("Unexpected call on client side");
      }
      eventLogger.logEvent("auto", "_err", params, true, true, System.currentTimeMillis());
   }

   /**
    * Dismisses child at once when the target SwipeDismissBehavior allows it, and returns true so
    * the action counts as handled. Otherwise it returns false and leaves the view untouched.
    */
   @Override
   public boolean advancePage(View child) {
      SwipeDismissBehavior target = (SwipeDismissBehavior) this.target;
      if(target.canSwipeDismissView(child)) {
         WeakHashMap viewRegistry = ViewHelper.viewMap;
         int direction = 0;
         // A getLayoutDirection() of 1 is View.LAYOUT_DIRECTION_RTL, so direction is 1 only for
         // right-to-left layouts.
         if(child.getLayoutDirection() == 1) {
            direction = 1;
         }

         // swipeDirection is read by reflection. The branch below slides left when it is 0 in a
         // right-to-left layout or 1 in a left-to-right one, and slides right in every other case;
         // for example, 2 always slides right.
         int swipeDirection = (Integer) libraryField(target, "swipeDirection");
         boolean slideLeft = false;
         if(swipeDirection != 0) {
            if(swipeDirection == 1 && direction == 0) {
               slideLeft = true;
            }
         } else if(direction != 0) {
            slideLeft = true;
         }

         // The view is moved a full width away from its current position and made transparent
         // before the listener hears of it, so onDismiss sees a view that is already out of sight.
         child.offsetLeftAndRight(slideLeft?-child.getWidth():child.getWidth());
         child.setAlpha(0.0F);
         if(target.getListener() != null) {
            target.getListener().onDismiss(child);
         }
         return true;
      } else {
         return false;
      }
   }

   /**
    * Routes a click from the target ActionMenuView to its enclosing Toolbar. Menu providers get
    * the item first, then the Toolbar's own click listener.
    */
   @Override
   public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
      ActionMenuView view = (ActionMenuView) this.target;
      Object delegate = libraryField(view, "mOnMenuItemClickListener");
      if(delegate != null) {
         // this$0 is the field Java gives an inner class for its enclosing instance, which here is
         // the Toolbar that installed the listener.
         Toolbar toolbar = (Toolbar) libraryField(delegate, "this$0");

         Object hostHelper = libraryField(toolbar, "mMenuHostHelper");
         // Without a menu host helper the loop runs over an empty list. Providers are asked in
         // list order, and the first one that returns true ends the call with true.
         for (Object entry : hostHelper == null ? new CopyOnWriteArrayList<>() : (CopyOnWriteArrayList<?>) libraryField(hostHelper, "mMenuProviders")) {
            if((Boolean) libraryCall(entry, "onMenuItemSelected", new Class[] {MenuItem.class}, item)) {
               return true;
            }
         }

         // Reached only when no provider claimed the item.
         Toolbar.OnMenuItemClickListener listener = (Toolbar.OnMenuItemClickListener) libraryField(toolbar, "mOnMenuItemClickListener");
         if(listener != null) {
            listener.onMenuItemClick(item);
         }
      }

      // false is also the result when the ActionMenuView has no click listener.
      return false;
   }

   /**
    * Delivers a result to the fragment behind the oldest pending launch. Records are taken first
    * in, first out, so each result consumes one queued record.
    */
   @Override
   public void onActivityResult(Object obj) {
      ActivityResult result = (ActivityResult)obj;
      FragmentManager fragmentManager = (FragmentManager) this.target;
      Object requestRecord = ((java.util.ArrayDeque) libraryField(fragmentManager, "mLaunchedFragments")).pollFirst();
      if(requestRecord == null) {
         // An empty queue means no launch is waiting, so the result is dropped with a warning.
         Log.w("FragmentManager", "No Activities were started for result for " + this);
      } else {
         String who = (String) libraryField(requestRecord, "mWho");
         int requestCode = (Integer) libraryField(requestRecord, "mRequestCode");
         // The requester is found again by its mWho string in the fragment store. If no fragment
         // has that key, the result is logged and dropped.
         Fragment requestor = (Fragment) libraryCall(libraryField(fragmentManager, "mFragmentStore"), "findFragmentByWho", new Class[] {String.class}, who);
         if(requestor == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
         } else {
            requestor.onActivityResult(requestCode, result.getResultCode(), result.getData());
         }
      }
   }

    /**
     * Passes all five response values to the target EventProcessor unchanged.
     */
    @Override
    public void onHttpResponse(String url, int statusCode, Throwable responseString, byte[] bytes, Map response) {
        EventProcessor eventProcessor = (EventProcessor) this.target;
        eventProcessor.handleResponse(url, statusCode, responseString, bytes, response);
    }

    /**
     * Throws FormatException when the codeword count, a mode value or a segment is out of range,
     * and ChecksumException when a block cannot be corrected. It needs target to be the decoder
     * set by the no-argument constructor, because the correction step casts target to
     * KeypadLayoutConfig.
     */
    public DecodeResult decodeQrMatrix(BitGrid matrix) throws ChecksumException, FormatException {
        // The wrapper supplies the version, the mapping mask tested during the walk, the grid
        // whose size bounds the walk, and the module readers used below.
        IncludedLayouts includedLayoutsWrapper = new IncludedLayouts(matrix);
        SymbolVersion version = (SymbolVersion) includedLayoutsWrapper.version;
        BitGrid functionPattern = (BitGrid) includedLayoutsWrapper.mappingMask;
        int totalCodewordCount = version.totalCodewords;
        // One byte per codeword of the version; codewordIdx must reach exactly this count by the
        // end of the walk.
        byte[] codewordData = new byte[totalCodewordCount];
        BitGrid bitMatrix = (BitGrid) includedLayoutsWrapper.grid;
        int matrixHeight = bitMatrix.height;
        int matrixWidth = bitMatrix.width;
        int codewordIdx = 0;
        // each flag marks a corner pattern that has already been read
        boolean upwardDirection = false;
        boolean patchDirection2 = false, patchDirection3 = false, patchDirection4 = false;
        // The walk starts at row 4, column 0. Throughout, posY is the row and posX the column.
        int posY = 4, posX = 0;

        do {
            if (posY == matrixHeight && posX == 0 && !upwardDirection) {
                // Each read shifts val left and then sets its low bit, so the first module read
                // becomes the most significant bit; if only the first of the eight is set, val is
                // 0b10000000, or 128.
                int val = 0;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(matrixHeight - 1, 0, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(matrixHeight - 1, 1, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(matrixHeight - 1, 2, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(0, matrixWidth - 2, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(0, matrixWidth - 1, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(1, matrixWidth - 1, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(2, matrixWidth - 1, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(3, matrixWidth - 1, matrixHeight, matrixWidth)) val |= 1;
                codewordData[codewordIdx++] = (byte) val;
                posY -= 2;
                posX += 2;
                upwardDirection = true;
            } else if (posY == matrixHeight - 2 && posX == 0 && (matrixWidth & 0x3) != 0 && !patchDirection2) {
                // Fires two rows above the bottom at column 0, and only when the width is not a
                // multiple of 4.
                int val = 0;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(matrixHeight - 3, 0, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(matrixHeight - 2, 0, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(matrixHeight - 1, 0, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(0, matrixWidth - 4, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(0, matrixWidth - 3, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(0, matrixWidth - 2, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(0, matrixWidth - 1, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(1, matrixWidth - 1, matrixHeight, matrixWidth)) val |= 1;
                codewordData[codewordIdx++] = (byte) val;
                posY -= 2;
                posX += 2;
                patchDirection2 = true;
            } else if (posY == matrixHeight + 4 && posX == 2 && (matrixWidth & 0x7) == 0 && !patchDirection3) {
                // Fires four rows past the bottom at column 2, and only when the width is a
                // multiple of 8.
                int val = 0;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(matrixHeight - 1, 0, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(matrixHeight - 1, matrixWidth - 1, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(0, matrixWidth - 3, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(0, matrixWidth - 2, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(0, matrixWidth - 1, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(1, matrixWidth - 3, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(1, matrixWidth - 2, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(1, matrixWidth - 1, matrixHeight, matrixWidth)) val |= 1;
                codewordData[codewordIdx++] = (byte) val;
                posY -= 2;
                posX += 2;
                patchDirection3 = true;
            } else if (posY == matrixHeight - 2 && posX == 0 && (matrixWidth & 0x7) == 4 && !patchDirection4) {
                // Shares its position with the second case, but the two never both apply: a width
                // with remainder 4 modulo 8 is a multiple of 4. For example, width 12 gives 12 & 3
                // = 0 and 12 & 7 = 4.
                int val = 0;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(matrixHeight - 3, 0, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(matrixHeight - 2, 0, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(matrixHeight - 1, 0, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(0, matrixWidth - 2, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(0, matrixWidth - 1, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(1, matrixWidth - 1, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(2, matrixWidth - 1, matrixHeight, matrixWidth)) val |= 1;
                val <<= 1;
                if (includedLayoutsWrapper.readModule(3, matrixWidth - 1, matrixHeight, matrixWidth)) val |= 1;
                codewordData[codewordIdx++] = (byte) val;
                posY -= 2;
                posX += 2;
                patchDirection4 = true;
            } else {
                // Sweeps one diagonal up and to the right, two steps at a time, reading a codeword
                // at each position inside the grid that functionPattern does not mark. Positions
                // off the bottom or left edge are skipped but still advance the walk.
                do {
                    if (posY < matrixHeight && posX >= 0 && !functionPattern.get(posX, posY)) {
                        codewordData[codewordIdx++] = (byte) includedLayoutsWrapper.readCodeword(posY, posX, matrixHeight, matrixWidth);
                    }
                    posY -= 2;
                    posX += 2;
                } while (posY >= 0 && posX < matrixWidth);
                // After the sweep overshoots the top or right edge, moving one row down and three
                // columns right sets the start of the next diagonal, which runs down and to the
                // left.
                posY++;
                posX += 3;
                do {
                    if (posY >= 0 && posX < matrixWidth && !functionPattern.get(posX, posY)) {
                        codewordData[codewordIdx++] = (byte) includedLayoutsWrapper.readCodeword(posY, posX, matrixHeight, matrixWidth);
                    }
                    posY += 2;
                    posX -= 2;
                } while (posY < matrixHeight && posX >= 0);
                // The mirror adjustment after the downward sweep: three rows down and one column
                // right. continue then jumps to the loop test, and the corner cases are checked
                // again on the next pass.
                posY += 3;
                posX++;
                continue;
            }
        } while (posY < matrixHeight || posX < matrixWidth);

        // Ending with fewer codewords than the version's total is reported as FormatException;
        // reading more would already have overflowed codewordData.
        if (codewordIdx != version.totalCodewords) throw FormatException.getFormatInstance();

        BlockSet ecBlockSet = version.ecBlocks;
        BlockGroup[] ecBlockGroups = (BlockGroup[]) ecBlockSet.groups;
        int ecPerBlock = ecBlockSet.ecCodewordsPerBlock;
        int totalDataBlocks = 0;
        // Each group contributes count blocks, all with the same dataCodewords and the shared
        // ecPerBlock error codewords.
        for (BlockGroup g : ecBlockGroups) totalDataBlocks += g.count;

        DataBlock[] dataBlocks = new DataBlock[totalDataBlocks];
        int dataBlockIdx = 0;
        for (BlockGroup g : ecBlockGroups) {
            for (int j = 0; j < g.count; j++) {
                byte[] rawBlock = new byte[g.dataCodewords + ecPerBlock];
                dataBlocks[dataBlockIdx++] = new DataBlock(g.dataCodewords, rawBlock);
            }
        }

        // Holds the data codeword count of block 0. For example, 10 data plus 12 error codewords
        // gives 22 - 12 = 10, and surplusCodewordIndex is then 9, the last data slot, which only
        // some blocks may fill.
        int shorterBlocksTotalCodewords = dataBlocks[0].codewords.length - ecPerBlock;
        int surplusCodewordIndex = shorterBlocksTotalCodewords - 1;

        int dataIdx = 0;
        // Codewords are interleaved: index i of every block is filled in block order before index
        // i + 1. With three blocks, stream bytes 0, 1 and 2 go to index 0 of blocks 0, 1 and 2.
        for (int i = 0; i < surplusCodewordIndex; i++) {
            for (int b = 0; b < dataBlockIdx; b++) {
                dataBlocks[b].codewords[i] = codewordData[dataIdx++];
            }
        }

        // For version number 24, only the first 8 blocks receive a codeword at
        // surplusCodewordIndex; for every other version, all blocks do.
        boolean isVersion24 = (version.versionNumber == 24);
        int super8Start = isVersion24 ? 8 : dataBlockIdx;

        for (int b = 0; b < super8Start; b++) {
            dataBlocks[b].codewords[surplusCodewordIndex] = codewordData[dataIdx++];
        }

        // The remaining indices hold the error codewords and are filled across all blocks. For
        // version 24 the block order starts at block 8 and wraps; with 10 blocks, b = 0 writes
        // block 8 and b = 2 writes block 0.
        for (int i = shorterBlocksTotalCodewords; i < dataBlocks[0].codewords.length; i++) {
            for (int b = 0; b < dataBlockIdx; b++) {
                int blockIdx = isVersion24 ? (b + 8) % dataBlockIdx : b;
                // In version 24, blocks 8 and up did not receive the surplus codeword, so their
                // error codewords are written one index earlier.
                int codewordIdx2 = (isVersion24 && blockIdx > 7) ? i - 1 : i;
                dataBlocks[blockIdx].codewords[codewordIdx2] = codewordData[dataIdx++];
            }
        }

        // Leftover codewords that were never placed in a block throw IllegalArgumentException
        // rather than FormatException.
        if (dataIdx != totalCodewordCount) throw new IllegalArgumentException();

        int totalDataBytes = 0;
        for (int i = 0; i < totalDataBlocks; i++) totalDataBytes += dataBlocks[i].numDataCodewords;
        byte[] finalData = new byte[totalDataBytes];

        for (int b = 0; b < totalDataBlocks; b++) {
            DataBlock block = dataBlocks[b];
            byte[] codewordBytes = block.codewords;
            int numDataCodewords = block.numDataCodewords;
            int numCodewords = codewordBytes.length;

            int[] ints = new int[numCodewords];
            // Bytes are widened to 0..255 with & 0xFF because Java bytes are signed; for example,
            // (byte) 200 is -56 and becomes 200 again.
            for (int i = 0; i < numCodewords; i++) ints[i] = codewordBytes[i] & 0xFF;

            try {
                KeypadLayoutConfig rs = (KeypadLayoutConfig) this.target;
                // Corrects ints in place. The second argument says how many trailing entries are
                // error codewords, and only the first numDataCodewords values are copied back
                // below.
                rs.decode(ints, codewordBytes.length - numDataCodewords);
            } catch (ReedSolomonException rse) {
                throw ChecksumException.getChecksumInstance();
            }

            for (int i = 0; i < numDataCodewords; i++) codewordBytes[i] = (byte) ints[i];
            // De-interleaves the data: byte i of block b lands at i * totalDataBlocks + b, so with
            // 2 blocks, byte 3 of block 1 goes to index 7.
            for (int i = 0; i < numDataCodewords; i++) finalData[i * totalDataBlocks + b] = codewordBytes[i];
        }

        // The parser reads finalData eight bits at a time, except in the edifactLoop branch, which
        // reads six.
        BitReader bits = new BitReader(finalData);

        BitReader reader = bits;
        StringBuilder result = new StringBuilder(100);
        // Collects text that is appended after everything else. Entries are inserted at its front,
        // so the last one inserted ends up first.
        StringBuilder resultTrailer = new StringBuilder(0);

        ArrayList byteSegments = new ArrayList<>(1);
        // Decoding starts in mode 2, which the first branch handles; mode 1 ends the outer loop.
        int mode = 2;
        do {
            // latch codes in the ASCII segment select the mode of the next segment
            int nextMode = 6;
            if (mode == 2) {
                boolean upperShift = false;
                asciiLoop:
                while (true) {
                    int oneByte = reader.readBits(8);
                    // A zero byte is never valid here and throws.
                    if (oneByte == 0) {
                        throw FormatException.getFormatInstance();
                    }
                    // Values 1 to 128 give one character, value - 1, or value + 127 after an upper
                    // shift; 66 gives 'A' (65), and a shifted 66 gives 193. One character ends the
                    // inner loop, and the outer loop then re-enters mode 2.
                    if (oneByte <= 128) {
                        if (upperShift) {
                            oneByte += 128;
                        }
                        oneByte--;
                        result.append((char) oneByte);
                        nextMode = 2;
                        break;
                    }
                    // 129 sets mode 1, which stops decoding even if bits remain.
                    if (oneByte == 129) {
                        nextMode = 1;
                        break;
                    }
                    // Values 130 to 229 encode two digits as value - 130, with a leading zero
                    // added below 10; 135 appends "05" and 229 appends "99". The loop then reads
                    // the next byte.
                    if (oneByte <= 229) {
                        oneByte -= 130;
                        if (oneByte < 10) {
                            result.append('0');
                        }
                        result.append(oneByte);
                    } else {
                        switch (oneByte) {
                            case 230:
                                nextMode = 3;
                                break asciiLoop;
                            case 231:
                                nextMode = 7;
                                break asciiLoop;
                            case 232:
                                // Appends a group separator character, 0x1D.
                                result.append('\u001d');
                                break;
                            case 233:
                            case 234:
                            case 241:
                                break;
                            case 235:
                                // The shift is carried until a byte in 1..128 becomes a character;
                                // digit pairs and other control values leave it set.
                                upperShift = true;
                                break;
                            case 236:
                                result.append("");
                                resultTrailer.insert(0, "");
                                break;
                            case 237:
                                result.append("");
                                resultTrailer.insert(0, "");
                                break;
                            case 238:
                                nextMode = 5;
                                break asciiLoop;
                            case 239:
                                nextMode = 4;
                                break asciiLoop;
                            // 240 leaves nextMode at its starting value of 6.
                            case 240:
                                break asciiLoop;
                            default:
                                // Of the remaining values, only 254 with no bits left is allowed,
                                // and the check below then ends the loop. Any other value, or 254
                                // with data still following, throws.
                                if (oneByte != 254 || reader.available() != 0) {
                                    throw FormatException.getFormatInstance();
                                }
                                break;
                        }
                    }
                    // Running out of bits ends the segment in mode 2, and the outer loop then
                    // stops because nothing is available.
                    if (reader.available() <= 0) {
                        nextMode = 2;
                        break;
                    }
                }
                mode = nextMode;
            } else {
                // RegistrationStatus.ordinalOf turns the mode into the segment number tested
                // below. Segments 2 to 6 each have a branch, and any other value throws.
                int segment = RegistrationStatus.ordinalOf(mode);
                if (segment == 2) {
                    // CharTables.parseTwoBytes turns each pair of bytes into three values in
                    // cValues. shift holds the table chosen by the previous value, and upperShift
                    // adds 128 to the next character produced.
                    int[] cValues = new int[3];
                    boolean upperShift = false;
                    int shift = 0;
                    do {
                        // A single remaining byte cannot form a pair, so the segment ends. A first
                        // byte of 254 also ends it, and that byte is consumed.
                        if (reader.available() == 8) {
                            break;
                        }
                        int firstByte = reader.readBits(8);
                        if (firstByte == 254) {
                            break;
                        }
                        CharTables.parseTwoBytes(firstByte, reader.readBits(8), cValues);
                        for (int i = 0; i < 3; i++) {
                            int cValue = cValues[i];
                            if (shift != 0) {
                                // Shift 1 appends the value itself as a character, plus 128 after
                                // an upper shift.
                                if (shift == 1) {
                                    if (!upperShift) {
                                        result.append((char) cValue);
                                    } else {
                                        result.append((char) (cValue + 128));
                                        upperShift = false;
                                    }
                                } else if (shift == 2) {
                                    // With shift 2, values from 27 up allow only 27, which appends
                                    // a group separator, and 30, which sets the upper shift; 28,
                                    // 29 and values above 30 throw. Lower values index
                                    // c40Shift2Chars.
                                    if (cValue >= 27) {
                                        if (cValue == 27) {
                                            result.append('\u001d');
                                        } else if (cValue == 30) {
                                            upperShift = true;
                                        } else {
                                            throw FormatException.getFormatInstance();
                                        }
                                    } else {
                                        int mapped = CharTables.c40Shift2Chars[cValue];
                                        if (!upperShift) {
                                            result.append((char) mapped);
                                        } else {
                                            result.append((char) (mapped + 128));
                                            upperShift = false;
                                        }
                                    }
                                } else if (shift == 3) {
                                    // Shift 3 adds 96, so 1 gives 'a' (97); after an upper shift
                                    // it adds 224 instead.
                                    if (!upperShift) {
                                        result.append((char) (cValue + 96));
                                    } else {
                                        result.append((char) (cValue + 224));
                                        upperShift = false;
                                    }
                                } else {
                                    throw FormatException.getFormatInstance();
                                }
                                // Every shifted value clears the shift, so a shift applies to
                                // exactly one following value, even when that value comes from the
                                // next byte pair.
                                shift = 0;
                            } else if (cValue < 3) {
                                // Values 0, 1 and 2 produce no character; they select shift 1, 2
                                // or 3 for the next value.
                                shift = cValue + 1;
                            } else {
                                // Unshifted values 3 to 39 index c40BasicChars, and 40 and above
                                // throw.
                                if (cValue >= 40) {
                                    throw FormatException.getFormatInstance();
                                }
                                int mapped = CharTables.c40BasicChars[cValue];
                                if (upperShift) {
                                    result.append((char) (mapped + 128));
                                    upperShift = false;
                                } else {
                                    result.append((char) mapped);
                                }
                            }
                        }
                    } while (reader.available() > 0);
                } else if (segment == 3) {
                    // Uses the same pair reading, stop and shift rules as the previous branch,
                    // with the text tables instead. Shift 2 uses textShift2Chars, and shift 3
                    // indexes textShift3Chars for values below 32 rather than adding 96.
                    int[] cValues = new int[3];
                    boolean upperShift = false;
                    int shift = 0;
                    do {
                        if (reader.available() == 8) {
                            break;
                        }
                        int firstByte = reader.readBits(8);
                        if (firstByte == 254) {
                            break;
                        }
                        CharTables.parseTwoBytes(firstByte, reader.readBits(8), cValues);
                        for (int i = 0; i < 3; i++) {
                            int cValue = cValues[i];
                            if (shift != 0) {
                                if (shift == 1) {
                                    if (!upperShift) {
                                        result.append((char) cValue);
                                    } else {
                                        result.append((char) (cValue + 128));
                                        upperShift = false;
                                    }
                                } else if (shift == 2) {
                                    if (cValue >= 27) {
                                        if (cValue == 27) {
                                            result.append('\u001d');
                                        } else if (cValue == 30) {
                                            upperShift = true;
                                        } else {
                                            throw FormatException.getFormatInstance();
                                        }
                                    } else {
                                        int mapped = CharTables.textShift2Chars[cValue];
                                        if (!upperShift) {
                                            result.append((char) mapped);
                                        } else {
                                            result.append((char) (mapped + 128));
                                            upperShift = false;
                                        }
                                    }
                                } else if (shift == 3) {
                                    if (cValue >= 32) {
                                        throw FormatException.getFormatInstance();
                                    }
                                    int mapped = CharTables.textShift3Chars[cValue];
                                    if (!upperShift) {
                                        result.append((char) mapped);
                                    } else {
                                        result.append((char) (mapped + 128));
                                        upperShift = false;
                                    }
                                } else {
                                    throw FormatException.getFormatInstance();
                                }
                                shift = 0;
                            } else if (cValue < 3) {
                                shift = cValue + 1;
                            } else {
                                if (cValue >= 40) {
                                    throw FormatException.getFormatInstance();
                                }
                                int mapped = CharTables.textBasicChars[cValue];
                                if (upperShift) {
                                    result.append((char) (mapped + 128));
                                    upperShift = false;
                                } else {
                                    result.append((char) mapped);
                                }
                            }
                        }
                    } while (reader.available() > 0);
                } else if (segment == 4) {
                    // Pair reading and the stop rules match the two branches above, but this
                    // segment has no shifts.
                    int[] cValues = new int[3];
                    do {
                        if (reader.available() == 8) {
                            break;
                        }
                        int firstByte = reader.readBits(8);
                        if (firstByte == 254) {
                            break;
                        }
                        CharTables.parseTwoBytes(firstByte, reader.readBits(8), cValues);
                        for (int i = 0; i < 3; i++) {
                            int cValue = cValues[i];
                            // Values 0 to 3 give a carriage return, '*', '>' and a space. Values 4
                            // to 13 add 44, so 4 gives '0'; values 14 to 39 add 51, so 14 gives
                            // 'A'; 40 and above throw.
                            if (cValue == 0) {
                                result.append('\r');
                            } else if (cValue == 1) {
                                result.append('*');
                            } else if (cValue == 2) {
                                result.append('>');
                            } else if (cValue == 3) {
                                result.append(' ');
                            } else if (cValue < 14) {
                                result.append((char) (cValue + 44));
                            } else {
                                if (cValue >= 40) {
                                    throw FormatException.getFormatInstance();
                                }
                                result.append((char) (cValue + 51));
                            }
                        }
                    } while (reader.available() > 0);
                } else if (segment == 5) {
                    edifactLoop:
                    while (reader.available() > 16) {
                        // Rounds run only while more than 16 bits remain, and each round reads
                        // four 6-bit values, 24 bits in all.
                        for (int i = 0; i < 4; i++) {
                            int edifactValue = reader.readBits(6);
                            // 31 ends the segment, and no character is appended for it.
                            if (edifactValue == 31) {
                                // skip the rest of the current byte
                                int bitsLeft = 8 - reader.bitOffset;
                                // A bitOffset of 0 leaves 8 bits, meaning the reader already sits
                                // on a byte boundary, so nothing is read.
                                if (bitsLeft != 8) {
                                    reader.readBits(bitsLeft);
                                }
                                break edifactLoop;
                            }
                            // Values without bit 0x20 get 0x40 added, so 1 becomes 65 ('A') while
                            // 33 stays '!'.
                            if ((edifactValue & 0x20) == 0) {
                                edifactValue |= 0x40;
                            }
                            result.append((char) edifactValue);
                        }
                        if (reader.available() <= 0) {
                            break;
                        }
                    }
                } else {
                    if (segment != 6) {
                        throw FormatException.getFormatInstance();
                    }
                    // Each value is unrandomized with CharTables.unrandomize255, which takes the
                    // byte and a position. The position is derived from byteOffset, and
                    // randomizePosition then advances by one for every segment byte read.
                    int codewordPosition = reader.byteOffset;
                    int firstByte = reader.readBits(8);
                    int randomizePosition = codewordPosition + 2;
                    // A length of 0 makes the segment take every remaining whole byte. Lengths of
                    // 250 and up combine with a second byte; 251 gives (251 - 249) * 250 plus the
                    // unrandomized second value.
                    int count = CharTables.unrandomize255(firstByte, codewordPosition + 1);
                    if (count == 0) {
                        count = reader.available() / 8;
                    } else if (count >= 250) {
                        count -= 249;
                        int secondByte = reader.readBits(8);
                        codewordPosition += 3;
                        count = count * 250 + CharTables.unrandomize255(secondByte, randomizePosition);
                        randomizePosition = codewordPosition;
                    }
                    if (count < 0) {
                        throw FormatException.getFormatInstance();
                    }
                    byte[] segmentBytes = new byte[count];
                    int i = 0;
                    while (i < count) {
                        // Running short of 8 bits before count bytes have been read throws, so a
                        // length that points past the data is rejected.
                        if (reader.available() < 8) {
                            throw FormatException.getFormatInstance();
                        }
                        segmentBytes[i] = (byte) CharTables.unrandomize255(reader.readBits(8), randomizePosition);
                        i++;
                        randomizePosition++;
                    }
                    // The raw bytes are kept as a segment and are also appended to the text as
                    // ISO-8859-1, where each byte maps to the character of the same value.
                    byteSegments.add(segmentBytes);
                    try {
                        result.append(new String(segmentBytes, "ISO8859_1"));
                    } catch (UnsupportedEncodingException e) {
                        String message = "Platform does not support required encoding: ".concat(String.valueOf(e));
                        throw new IllegalStateException(message);
                    }
                }
                // Every segment other than mode 2 returns to mode 2 afterwards.
                mode = 2;
            }
        } while (mode != 1 && reader.available() > 0);
        if (resultTrailer.length() > 0) {
            result.append(resultTrailer);
        }

        // With no byte segments, the result gets null rather than an empty list.
        ArrayList segments = byteSegments.isEmpty() ? null : byteSegments;
        return new DecodeResult(finalData, result.toString(), segments, null);
    }

    /**
     * Calls noteStateNotSaved by reflection on the target's mFragmentManager. libraryCall throws
     * IllegalStateException if no such method exists anywhere on its class chain.
     */
    public void refreshFragmentManager() {
      libraryCall(libraryField(this.target, "mFragmentManager"), "noteStateNotSaved", new Class[0]);
   }

   /**
    * Adds listener once, then registers its b0_2 wrapper through app.h. It falls back to app.b
    * when app.h is null or when the registration throws one of the listed exceptions.
    */
   public void registerMeasurementListener(final EventRelay listener) {
      f0_2 app = (f0_2) this.target;
      b0_2 eipl;
      Object lock = app.e;
      // The duplicate check and the add happen under one lock, so within this method two threads
      // cannot both pass the check for the same listener.
      synchronized(lock) {
          for(int i = 0; i < app.e.size(); ++i) {
              // Duplicates are found with equals on the first element of each stored Pair, and a
              // duplicate ends the call with only a warning.
              if(listener.equals(((Pair)app.e.get(i)).first)) {
                  Log.w(app.a, "OnEventListener already registered.");
                  return;
              }
          }

          eipl = new b0_2(listener);
          app.e.add(new Pair(listener, eipl));
      }

      if(app.h != null) {
          try {
              app.h.registerOnMeasurementEventListener(eipl);
              // Success returns here, so the fallback below runs only when app.h is null or the
              // call threw.
              return;
          } catch (BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | RemoteException | SecurityException | UnsupportedOperationException e) {
              Log.w(app.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
          }
      }

      // The fallback hands the same wrapper to app.b inside an S_2 built with code 2.
      app.b(new S_2(app, eipl, 2));
   }

   /**
    * Called with a LifecycleOwner. A null owner, or a fragment that does not show a dialog, leaves
    * everything as it is.
    */
   @Override
   public void onChanged(Object obj) {
      LifecycleOwner owner = (LifecycleOwner) obj;
      DialogFragment dialogFragment = (DialogFragment) this.target;
      if (owner != null && dialogFragment.getShowsDialog()) {
         View view = dialogFragment.requireView();
         // A view that already has a parent cannot become the dialog's content, so that state
         // throws instead.
         if (view.getParent() != null) {
            throw new IllegalStateException("DialogFragment can not be attached to a container view");
         }
         // Without a dialog, no content is set. Log level 3 is Log.DEBUG.
         if (dialogFragment.getDialog() != null) {
            if (Log.isLoggable("FragmentManager", 3)) {
               Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.getDialog());
            }
            dialogFragment.getDialog().setContentView(view);
         }
      }
   }

   /**
    * Completes the target task with e only while it still holds no value. The compare-and-set from
    * null succeeds at most once, so a task that is already completed keeps its first outcome and
    * complete is not run again.
    */
   public void setFailure(Exception e) {
      SettableTask task = (SettableTask) this.target;
      FailureValue failure = new FailureValue(e);
      if (BaseFuture.atomicHelper.casValue(task, null, failure)) {
         BaseFuture.complete(task);
      }
   }

   /**
    * Hovering over an item cancels all pending work on the popup handler, then schedules an
    * OperatorPrefixAdapter 200 ms later for the menu that follows the hovered one.
    */
   @Override
   public void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
      CascadingPopup popup = (CascadingPopup) this.target;
      Handler handler = popup.handler;
      handler.removeCallbacksAndMessages(null);
      ArrayList showing = popup.showingMenus;
      int size = showing.size();
      int index = 0;
      // A linear search that compares menus by identity. index ends as -1 when the hovered menu is
      // not showing, and the call then returns without scheduling anything.
      while (true) {
         if (index >= size) {
            index = -1;
            break;
         }
         if (menu == ((CascadingMenuEntry) showing.get(index)).menu) {
            break;
         }
         index++;
      }
      if (index == -1) {
         return;
      }
      index++;
      // If the hovered menu is the last one showing, next is null.
      CascadingMenuEntry next = index < showing.size() ? (CascadingMenuEntry) showing.get(index) : null;
      // The menu is the token of the posted message, which lets onItemHoverExit remove exactly
      // this message.
      handler.postAtTime(new OperatorPrefixAdapter(this, next, item, menu, 4), menu, SystemClock.uptimeMillis() + 200L);
   }

   @Override
   public void onDiagnostic() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   /**
    * Removes only messages posted with menu as their token, leaving other menus' pending work in
    * place.
    */
   @Override
   public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
      ((CascadingPopup) this.target).handler.removeCallbacksAndMessages(menu);
   }

   /**
    * Forwards the mode change to the target's mMenuBuilderCallback when that field exists and is
    * set; otherwise nothing happens.
    */
   @Override
   public void onMenuModeChange(MenuBuilder menu) {
      MenuBuilder.Callback callback = (MenuBuilder.Callback) libraryField(this.target, "mMenuBuilderCallback");
      if (callback != null) {
         callback.onMenuModeChange(menu);
      }
   }

   /**
    * Calls the no-argument cancel method found by reflection on the target's class chain, and
    * throws IllegalStateException if there is none.
    */
   @Override
   public void onCancel() {
      libraryCall(this.target, "cancel", new Class[0]);
   }

   /**
    * kind 4 returns false. kinds 2 and 5 re-enable their save or OK button and return null, and
    * every other kind also returns null.
    */
   @Override
   public Boolean onVolleyError(VolleyError volleyError) {
      switch (kind) {
         case 4:
            return false;

          case 2:
              volleyError.printStackTrace();
              ((RekeningFormState) ((NomorSaveClickListener) target).holder.payload).saveButton.setEnabled(true);
              break;

         case 5:
            NumberPadHolder helper = (NumberPadHolder)((ResellerTargetSaveListener)this.target).owner.payload;
            ((MaterialButton)helper.okButtonOrTitle).setEnabled(true);
            break;
      }
      return null;
   }

   /**
    * Maps the installer's result code to a name and logs it. Codes 6, 7 and 8 go to the error log
    * with additionalData as the throwable, so for them additionalData must be a Throwable or null.
    */
   @Override
   public void onInstallResult(int resultCode, Object additionalData) {
      String resultStatus = "";
      switch(resultCode) {
         case 1:
            resultStatus = "RESULT_INSTALL_SUCCESS";
            break;
         case 2:
            resultStatus = "RESULT_ALREADY_INSTALLED";
            break;
         case 3:
            resultStatus = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
         case 4:
            resultStatus = "RESULT_NOT_WRITABLE";
            break;
         case 5:
            resultStatus = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
         case 6:
            resultStatus = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
         case 7:
            resultStatus = "RESULT_IO_EXCEPTION";
            break;
         case 8:
            resultStatus = "RESULT_PARSE_EXCEPTION";
            break;
         case 10:
            resultStatus = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;
         case 11:
            resultStatus = "RESULT_DELETE_SKIP_FILE_SUCCESS";
      }

      // Codes with no case, such as 9, keep the initial value of resultStatus and are logged at
      // debug level like the success codes.
      if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
         Log.d("ProfileInstaller", resultStatus);
      } else {
         Log.e("ProfileInstaller", resultStatus, (Throwable)additionalData);
      }

      ((ProfileInstallReceiver)this.target).setResultCode(resultCode);
   }

   /**
    * Sends an update to the store's actor and waits for its result without blocking. It returns at
    * once if the job has already finished; otherwise it suspends the caller.
    */
   public Object runSuspendTask(SuspendBlock function, TaskContinuation continuation) throws Throwable {
        SingleProcessStore helper = (SingleProcessStore) this.target;
        // The job is created with no parent. The store state read now and the caller's context
        // travel with the message.
        UpdateBlock logic = new UpdateBlock(function, null);
        CompletableJob deferred = new CompletableJob(true);
        deferred.initParentJob(null);
        StoreState launchableData = (StoreState) helper.stateFlow.getValue();
        TaskContext coroutineContext = continuation.context;
        Checks.checkNotNull(coroutineContext);
        UpdateMessage coroutine = new UpdateMessage(logic, deferred, launchableData, coroutineContext);
        helper.actor.offer(coroutine);
        Object state;
        // Re-reads the state whenever startInternal returns a negative value. A finished job ends
        // the method here, either returning its unboxed value or throwing the stored cause.
        do {
            state = deferred.getState();
            if (!(state instanceof IncompleteState)) {
                if (state instanceof CompletedFailure) {
                    throw ((CompletedFailure) state).cause;
                }
                return JobSupport.unboxState(state);
            }
        } while (deferred.startInternal(state) < 0);

        // the job is still running: suspend until it completes
        CancellableTask cancellableContinuation = new AwaitContinuation(Continuations.intercepted(continuation), deferred);
        cancellableContinuation.initCancellability();
        DisposableHandle handle = JobSupport.invokeOnCompletion(deferred, new ResumeOnCompletion(1, cancellableContinuation), 3);
        // If the waiting continuation is cancelled, DisposeOnCancel releases the handle that was
        // registered on the job.
        cancellableContinuation.invokeOnCancellation(new DisposeOnCancel(handle));

        // Following the usual coroutine contract, getResult returns either the value, if the job
        // finished in the meantime, or the suspension marker that tells the caller to wait.
        return cancellableContinuation.getResult();
    }

   /**
    * kind picks the response shape and the target. Kinds 1 and 4 parse lists and update the UI on
    * success, 2 hands off to RekeningFormState, 5 closes a sheet and passes the items on, and any
    * other kind updates the user data.
    */
   @Override
   public void onJsonResponse(JSONObject response) {

      switch (kind) {
         case 1:
            ModelRegistry helper = (ModelRegistry)((UiTaskRunnable)target).payload;

            try {
               BaseResponse data = new ListDataResponse(response, (Context)helper.encoders, 5);
               // Only a successful response reaches the UI, through UiUpdateTask code 3; any
               // failure while parsing is rethrown unchecked.
               if((Boolean)data.success)
               {
                  ((Activity)(Context)helper.encoders).runOnUiThread(new UiUpdateTask(this, 3, data));
               }
            } catch (Exception e) {
               throw new RuntimeException(e);
            }
            break;
         case 2:
             NomorSaveClickListener listener = (NomorSaveClickListener) this.target;
             RekeningFormState.handleSaveResponse((RekeningFormState) listener.holder.payload, response);
             break;
         case 4:
            OperatorPickerDialog helper2 = (OperatorPickerDialog)this.target;
            Context context = helper2.context;

            try {
               ListDataResponse data = new ListDataResponse(response, context, 10);
               // operatorList is set from the parsed items whether or not success is true; only
               // the UI update depends on success.
               helper2.operatorList = data.items;
               if((Boolean)data.success) {
                  ((Activity)context).runOnUiThread(new UiUpdateTask(this, 4, data));
               }
            } catch(Exception e) {
               // A parse failure is logged through AppUtils and an alert is built from fixed
               // resource ids; the method then returns normally.
               AppUtils.reportErrorLog(context, "PilihOperatorDialog GetOperatorsRequest()", e);
               new AlertDialogHelper(context, 2131230849, 2131952171, 2131952115);
            }
            break;
         case 5:
            UiTaskRunnable parent = ((ResellerTargetSaveListener)this.target).owner;

            try {
               // The sheet is dismissed before the items are passed to its listener, so the
               // listener runs with the sheet already closed.
               ListDataResponse data = new ListDataResponse(response, (Context)((NumberPadHolder)parent.payload).context, 27);
               ((SheetDialog)((SearchState)parent.payload).dialog).dismiss();
               ((CallbackDispatcher)((SearchState)parent.payload).listener).onListLoaded(data.items);
            } catch (Exception e) {
               // Failures are recorded first and then rethrown unchecked, so the caller still sees
               // them.
               CrashReporter reporter = CrashReporter.getInstance();
               reporter.record(e);
               throw new RuntimeException(e);
            }
            break;
         default:
            UserViewModel viewModel = (UserViewModel)target;

               try {
                   ObjectDataResponse data = new ObjectDataResponse(response, viewModel.getAppContext(), 7);
                   // A 503 status leaves both the view model and the App's user unchanged; any
                   // other status gives both of them the same parsed UserModel.
                   if (data.statusCode != 503) {
                       viewModel.userData.update((UserModel) data.data);
                       App app = (App) viewModel.getAppContext();
                       app.user = (UserModel) data.data;
                   }

               } catch (Exception e) {
                   // Failures here are only recorded, not rethrown.
                   CrashReporter reporter = CrashReporter.getInstance();
                   reporter.record(e);
               }
      }
   }

   /**
    * Must run on the worker thread. If the session has timed out, it marks a new session as
    * pending and starts one at once only while the process is in the foreground.
    */
   public void checkForegroundSession() {
      SessionTracker tracker = (SessionTracker) this.target;
      tracker.assertWorkerThread();
      AppMeasurementService service = (AppMeasurementService) tracker.service;
      ConsentManager consentManager = service.consentManager;
      AppMeasurementService.requireConsentManager(consentManager);
      if(consentManager.isSessionTimedOut(System.currentTimeMillis())) {
         ConsentManager pendingManager = service.consentManager;
         AppMeasurementService.requireConsentManager(pendingManager);
         pendingManager.newSessionPending.set(true);
         ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
         // getMyMemoryState fills the info for the calling process.
         ActivityManager.getMyMemoryState(runningAppProcessInfo);
         // importance 100 means the process is in the foreground
         if(runningAppProcessInfo.importance == 100) {
            MeasurementLogger logger = service.logger;
            AppMeasurementService.requireLogger(logger);
            logger.info.log("Detected application was in foreground");
            // Outside the foreground the pending flag stays set, so a later endSession starts the
            // session.
            startSession(false, System.currentTimeMillis());
         }
      }
   }

   @Override
   public String toString() {
      // Only kind 14 adds the fragment to the text.
      switch (this.kind) {
         case 14:
            Fragment fragment = (Fragment) this.target;
            return super.toString() + "{fragment=" + fragment + "}";
         default:
            return super.toString();
      }
   }

   /**
    * Records activity at currentTimeMillis and starts a new session if one is pending. The flag
    * may have been set by this call finding the old session timed out, or by an earlier
    * checkForegroundSession.
    */
   public void endSession(boolean firstRun, long currentTimeMillis) {
      SessionTracker tracker = (SessionTracker) this.target;
      tracker.assertWorkerThread();
      tracker.assertInitialized();
      AppMeasurementService service = (AppMeasurementService) tracker.service;
      ConsentManager consentManager = service.consentManager;
      AppMeasurementService.requireConsentManager(consentManager);
      if (consentManager.isSessionTimedOut(currentTimeMillis)) {
         consentManager = service.consentManager;
         AppMeasurementService.requireConsentManager(consentManager);
         consentManager.newSessionPending.set(true);
         e4_2.c();
         // With the reset feature on, a timed-out session also resets the identity manager.
         if (service.config.isFeatureEnabled(null, FeatureFlags.sessionResetFlag)) {
            service.identityManager().reset();
         }
      }

      consentManager = service.consentManager;
      AppMeasurementService.requireConsentManager(consentManager);
      // lastActiveTime is updated on every call, timed out or not, before any new session starts.
      consentManager.lastActiveTime.set(currentTimeMillis);
      consentManager = service.consentManager;
      AppMeasurementService.requireConsentManager(consentManager);
      if (consentManager.newSessionPending.get()) {
         startSession(firstRun, currentTimeMillis);
      }
   }

    /**
     * Does nothing when the service is disabled, which leaves newSessionPending as it was.
     * Otherwise it records the start time, logs the start events and clears the pending flag.
     */
    public void startSession(boolean firstRun, long currentTimeMillis) {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.assertWorkerThread();
        AppMeasurementService service = (AppMeasurementService) tracker.service;
        if (!service.isEnabled()) {
            return;
        } else {
            ConsentManager consentManager = service.consentManager;
            AppMeasurementService.requireConsentManager(consentManager);
            consentManager.lastActiveTime.set(currentTimeMillis);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            MeasurementLogger measurementLogger = service.logger;
            AppMeasurementService.requireLogger(measurementLogger);
            measurementLogger.info.logValue(elapsedRealtime, "Session started, time");

            // currentTimeMillis / 1000, truncated, so 65,432 ms gives 65. The same value is sent
            // to the user property, stored as sessionStartSeconds and put in the event bundle.
            long seconds = currentTimeMillis / 1000L;
            Long boxedSeconds = seconds;
            AppEventLogger propertyLogger = service.eventLogger;
            AppMeasurementService.requireEventLogger(propertyLogger);
            propertyLogger.setUserProperty(currentTimeMillis, boxedSeconds, "auto", "");

            ConsentManager consentManager2 = service.consentManager;
            AppMeasurementService.requireConsentManager(consentManager2);
            consentManager2.sessionStartSeconds.set(seconds);

            ConsentManager consentManager3 = service.consentManager;
            AppMeasurementService.requireConsentManager(consentManager3);
            // Clearing the flag here stops endSession from starting another session until a
            // timeout sets the flag again.
            consentManager3.newSessionPending.set(false);

            Bundle buryBundle = new Bundle();
            buryBundle.putLong("", seconds);

            // The extra value is added only on a first run with the feature flag on.
            if (service.config.isFeatureEnabled(null, FeatureFlags.firstRunParamFlag) && firstRun) {
                buryBundle.putLong("", 1L);
            }
            AppEventLogger appEventLogger = service.eventLogger;
            AppMeasurementService.requireEventLogger(appEventLogger);
            appEventLogger.logTimedEvent(currentTimeMillis, buryBundle, "auto", "");

            ((d3_2) c3_2.j.i.b()).getClass();
            if (service.config.isFeatureEnabled(null, FeatureFlags.sessionUserParamFlag)) {
                ConsentManager consentManager4 = service.consentManager;
                AppMeasurementService.requireConsentManager(consentManager4);
                String string = consentManager4.sessionTag.get();

                // An empty or null tag sends no second event.
                if (!TextUtils.isEmpty(string)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("", string);
                    AppEventLogger appEventLogger2 = service.eventLogger;
                    AppMeasurementService.requireEventLogger(appEventLogger2);
                    appEventLogger2.logTimedEvent(currentTimeMillis, bundle2, "auto", "");
                }
            }
        }
    }

   /**
    * The caller picks both kind and target, and must pass a target of the type that each later
    * callback casts to.
    */
   public ImageViewHolder(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }
    /**
     * Assigns kind and target first, so the EventRelay wrapping this already sees them when bundle
     * registers it. bundle's own target must be of the type registerMeasurementListener casts to.
     */
    public ImageViewHolder(ImageViewHolder bundle, EditTextHelper args) {
        kind = 22;
        target = args;

        bundle.registerMeasurementListener(new EventRelay(1, this));
    }
    /**
     * kind 28. The target is the decoder that decodeQrMatrix uses to correct each block, built
     * over FiniteField.dataMatrixField.
     */
    public ImageViewHolder() {
        kind = 28;
        target = new KeypadLayoutConfig(8, FiniteField.dataMatrixField);
    }

    /**
     * kind 19. Wires the field to a new EditTextHelper and a text watcher, then gives it the
     * shared editable factory.
     */
    public ImageViewHolder(EditText R_id_numberField) {
        kind = 19;
        EditTextHelper helper = new EditTextHelper();
        helper.editText = R_id_numberField;
        InputTextWatcher listener = new InputTextWatcher(R_id_numberField);
        helper.textWatcher = listener;
        R_id_numberField.addTextChangedListener(listener);
        // Double-checked creation: the unlocked test skips the lock once the factory exists, and
        // the second test under the lock stops two threads from both creating it.
        if(WatcherEditableFactory.instance == null) {
            synchronized (WatcherEditableFactory.lock) {
                if (WatcherEditableFactory.instance == null) {
                    WatcherEditableFactory factory = new WatcherEditableFactory();

                    try {
                        // Class.forName with false loads the class without running its static
                        // initializers.
                        WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatcherEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                        // the watcher class is optional; without it the factory still works
                    }

                    WatcherEditableFactory.instance = factory;
                }
            }
        }

        R_id_numberField.setEditableFactory(WatcherEditableFactory.instance);
        // target is set last, after the field is fully wired.
        target = helper;
    }

    /**
     * Reads a field of a library object that is not public API; the merged library code above
     * works on such state. Null when the served library version has no such field.
     */
    private static Object libraryField(Object owner, String name) {
        // Searches from the runtime class up through its superclasses, so a field declared lower
        // in the chain hides a field of the same name higher up.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                // setAccessible lets private fields be read.
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    /** Calls a method of a library object that is not public API. */
    private static Object libraryCall(Object owner, String name, Class[] types, Object... args) {
        // Walks the class chain the same way libraryField does. types must match the declared
        // parameter types exactly, because getDeclaredMethod does not convert them.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Method method = type.getDeclaredMethod(name, types);
                method.setAccessible(true);
                return method.invoke(owner, args);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                // NoSuchMethodException is caught first so the search goes on. Every other
                // reflective failure, including an exception thrown by the called method and
                // wrapped in InvocationTargetException, ends the search as IllegalStateException.
                throw new IllegalStateException(e);
            }
        }
        // Unlike libraryField, a missing member throws here instead of returning null.
        throw new IllegalStateException("No method " + name + " in " + owner.getClass());
    }
}
