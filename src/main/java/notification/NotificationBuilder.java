package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/**
 * Notification builder whose callers set the small icon, flags, priority, category, tap intent and
 * custom view as fields, as NotificationCompat.Builder keeps them. build() hands them to a
 * NotificationCompat.Builder.
 */
public class NotificationBuilder {

    public final NotificationCompat.Builder builder;
    /** Carries the small icon and the flags until build(). */
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;
    public int priority;
    public String category;
    public RemoteViews contentView;

    public NotificationBuilder(Context context, String channelId) {
        builder = new NotificationCompat.Builder(context, channelId);
    }

    public void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public Notification build() {
        builder.setSmallIcon(notification.icon)
                .setPriority(priority)
                .setCategory(category)
                .setContentIntent(contentIntent)
                .setCustomContentView(contentView);
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
