// An adapter's list of RecyclerView data observers (RecyclerView keeps its own AdapterDataObservable private).
package app.core;

import android.database.Observable;
import androidx.recyclerview.widget.RecyclerView;

public final class AdapterObservers extends Observable<RecyclerView.AdapterDataObserver> {
}
