/*
 * Lists the auto-lock time choices by title, one row each, and turns a row tap into a callback
 * through LockTimeClickListener. The adapter keeps the list passed to its constructor as it is,
 * without copying it, and does not store the Context argument. The listener is a public field
 * assigned from outside; while it is null, taps do nothing.
 */
package app.lock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.lock.model.LockAutoTime;

import java.util.List;

public class LockTimeAdapter extends RecyclerView.Adapter<LockTimeAdapter.TimeViewHolder> {
    /**
     * Declared with the empty TimeSelectListener type; LockTimeClickListener casts it to
     * AutoTimeSelectListener before calling it.
     */
    public TimeSelectListener listener;
    public List<LockAutoTime> times;

    public class TimeViewHolder extends RecyclerView.ViewHolder {
        public View divider;
        public TextView timeText;

        public TimeViewHolder(View view) {
            super(view);
            this.timeText = view.findViewById(R.id.item_time);
            this.divider = view.findViewById(R.id.line);
        }
    }

    public LockTimeAdapter(List<LockAutoTime> list, Context context) {
        this.times = list;
    }

    @Override
    public void onBindViewHolder(TimeViewHolder timeViewHolder, int position) {
        LockAutoTime lockAutoTime = this.times.get(position);
        timeViewHolder.timeText.setText(lockAutoTime.getTitle());
        // The listener captures this bind's position, which LockTimeClickListener compares with
        // the list size to detect the last entry.
        timeViewHolder.itemView.setOnClickListener(new LockTimeClickListener(this, position, lockAutoTime));
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new TimeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lock_select_time, null));
    }

    /**
     * Has no methods; it serves only as the declared type of the listener field.
     */
    public interface TimeSelectListener {
    }

    @Override
    public int getItemCount() {
        return this.times.size();
    }
}
