/*
 * Binds the items of a list it shares with its caller to notification_card views. The list is held
 * by reference, not copied, so when FeedActivity clears and refills it and calls
 * notifyDataSetChanged, the new items are shown; getItemCount reads the size live. Each bind casts
 * its item, so an item of any other type throws ClassCastException.
 */
package in.lanrinor.HindiComputerCourse.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.lanrinor.HindiComputerCourse.Models.NotificationEntity;
import in.lanrinor.HindiComputerCourse.R;

import java.util.List;

/**
 * Shows notifications as cards; every item must be a NotificationEntity.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    private Context context;
    private List<Object> items;

    public NotificationAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        NotificationEntity notification = (NotificationEntity) items.get(position);
        holder.heading.setText(notification.getHeading());
        holder.contents.setText(notification.getContents());
        // The value fills the likes string resource's argument; for example, "12" gives the likes
        // text for 12. The views line below works the same way.
        holder.like.setText(context.getResources().getString(R.string.likes, notification.getLike()));
        holder.view.setText(context.getResources().getString(R.string.views, notification.getView()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // attachToRoot is false because RecyclerView attaches the card itself.
        View view = LayoutInflater.from(context).inflate(R.layout.notification_card, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Finds the four text views once per card, so that binding does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView heading;
        private TextView contents;
        private TextView like;
        private TextView view;

        public ViewHolder(View itemView) {
            super(itemView);
            heading = itemView.findViewById(R.id.notificationHeading);
            contents = itemView.findViewById(R.id.notificationContents);
            like = itemView.findViewById(R.id.notificationLike);
            view = itemView.findViewById(R.id.notificationView);
        }
    }
}
