/*
 * One class serves as the callback for five unrelated interfaces, holding an int id, a mode and
 * one payload object. The interface method that is called decides how the payload is cast and
 * where the id goes. Only subscribe and invoke read the mode; the other three methods ignore it.
 * An instance therefore works only through the interface its payload was built for.
 */
package unnamed;

import android.location.Location;
import android.view.View;

import androidx.camera.camera2.internal.ExposureControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.ui.TrackSelectionDialogBuilder;

import com.weltetra.wslib.LocationUtils;
import com.google.android.material.sidesheet.SideSheetBehavior;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.IOException;
import java.util.Map;

public final class DelegatingCallback implements CallbackToFutureAdapter.Resolver, ObservableOnSubscribe, AccessibilityViewCommand, ListenerSet.Event, TrackSelectionDialogBuilder.DialogCallback {
    public final int mode;
    public final int id;
    public final Object payload;

    /**
     * Arguments come in the order id, mode, payload. Swapping the two ints still compiles, because
     * both are int.
     */
    public DelegatingCallback(final int id, final int mode, final Object payload) {
        this.mode = mode;
        this.payload = payload;
        this.id = id;
    }

    @Override
    public final void subscribe(final ObservableEmitter observableEmitter) throws IOException {
        // Mode 1 treats the payload as a String name. Every other mode treats it as a Location, so
        // an unknown mode still casts to Location.
        switch (this.mode) {
            default: {
                final int id = this.id;
                final Object payload = this.payload;
                LocationUtils.emitLocationAddresses((Location)payload, id, observableEmitter);
                return;
            }
            case 1: {
                final int id2 = this.id;
                final Object payload2 = this.payload;
                LocationUtils.emitNameAddresses((String)payload2, id2, observableEmitter);
            }
        }
    }

    @Override
    public final Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        final ExposureControl exposureControl = (ExposureControl)this.payload;
        final int id = this.id;
        return ExposureControl.b(id, exposureControl, completer);
    }

    @Override
    public final void invoke(final Object o) {
        // Mode 4 reads the payload as a MediaItem, and any other mode reads it as a
        // SimpleBasePlayer.State. Both branches pass the id to the static call.
        switch (this.mode) {
            default: {
                final Player.Listener listener = (Player.Listener)o;
                final Object payload = this.payload;
                final int id = this.id;
                SimpleBasePlayer.O((SimpleBasePlayer.State)payload, id, listener);
                return;
            }
            case 4: {
                final Player.Listener listener2 = (Player.Listener)o;
                final Object payload2 = this.payload;
                final int id2 = this.id;
                SimpleBasePlayer.m((MediaItem)payload2, id2, listener2);
                return;
            }
        }
    }

    @Override
    public final void onTracksSelected(final boolean b, final Map map) {
        final Player player = (Player)this.payload;
        final int id = this.id;
        TrackSelectionDialogBuilder.a(player, id, b, map);
    }

    @Override
    public final boolean perform(final View view, final AccessibilityViewCommand.CommandArguments commandArguments) {
        final SideSheetBehavior sideSheetBehavior = (SideSheetBehavior)this.payload;
        final int state = this.id;
        return SideSheetBehavior.a(sideSheetBehavior, state, view, commandArguments);
    }
}
