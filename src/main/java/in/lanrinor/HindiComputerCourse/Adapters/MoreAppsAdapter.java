/*
 * Fills a list-style AdapterView with rows describing other apps, one row per MoreApps entry.
 * getView inflates app_row only when no view is offered for reuse and keeps its four child views
 * in a ViewHolder stored as the row's tag. When a view is reused, it reads them back from that
 * tag. Each call then writes the app name, the two tags and an icon loaded by Glide.
 */
package in.lanrinor.HindiComputerCourse.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import in.lanrinor.HindiComputerCourse.Models.MoreApps;
import in.lanrinor.HindiComputerCourse.R;

import java.util.ArrayList;

public class MoreAppsAdapter extends BaseAdapter {
    public static final String TAG = MoreAppsAdapter.class.getSimpleName();
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<MoreApps> mDataSource;

    public MoreAppsAdapter(Context context, ArrayList<MoreApps> apps) {
        mContext = context;
        mDataSource = apps;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mDataSource.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change when entries are inserted or removed and do not
        // identify an app.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.app_row, parent, false);

            holder = new ViewHolder();
            holder.appIcon = convertView.findViewById(R.id.appIcon);
            holder.appName = convertView.findViewById(R.id.appName);
            holder.appTag1 = convertView.findViewById(R.id.appTag1);
            holder.appTag2 = convertView.findViewById(R.id.appTag2);

            // Keeping the holder as the tag is what lets a reused row skip the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MoreApps app = (MoreApps) getItem(position);
        holder.appName.setText(app.app);
        holder.appTag1.setText(app.tag1);
        holder.appTag2.setText(app.tag2);
        // Glide loads on every call, including for reused rows, so the old icon is replaced. The
        // launcher icon shows until the new one arrives, and centerInside fits it whole inside the
        // view.
        Glide.with(mContext).load(app.image).placeholder(R.mipmap.ic_launcher).centerInside().into(holder.appIcon);

        return convertView;
    }

    private static class ViewHolder {
        public TextView appName;
        public TextView appTag1;
        public TextView appTag2;
        public ImageView appIcon;
    }
}
