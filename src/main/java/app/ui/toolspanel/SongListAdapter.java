/*
 * A RecyclerView adapter that shows SongItem rows with title, album name and a small thumbnail.
 * onCreateViewHolder inflates list_view_song_name, checks the required child views in a fixed
 * order, and wraps them in a ListViewContactsBinding held by a SongViewHolder. onBindViewHolder
 * fills that holder from songs at the given position and attaches a ClickHandler. Each newly
 * created binding is also stored in the adapter's binding field.
 */
package app.ui.toolspanel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.installed.ClickHandler;

import app.model.SongItem;

import androidx.viewbinding.ViewBindings;

import calnodex.sidebar.edge.panel.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import app.databinding.ListViewContactsBinding;

public class SongListAdapter extends RecyclerView.Adapter {
  /**
   * Held by reference, and its size is the item count.
   */
  public final ArrayList<SongItem> songs;
  public final Context context;
  public SongClickListener listener;
  /**
   * Overwritten by every onCreateViewHolder call, so it only refers to the most recently created
   * row.
   */
  public ListViewContactsBinding binding;
  
  @SuppressLint({"ObsoleteSdkInt", "UseCompatLoadingForDrawables"})
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
    // The cast relies on onCreateViewHolder, which only returns SongViewHolder.
    SongViewHolder holder = (SongViewHolder) viewHolder;
    final SongItem song = songs.get(position);
    
    try {
      /* name and album */
      holder.binding.songName.setText(song.title);
      if (song.album != null) {
        holder.binding.albumName.setText(song.album);
      } else {
        // A null album shows the literal placeholder text instead of an empty field.
        holder.binding.albumName.setText("<Unknown>");
      }
      
      /* image - default image or image as per song on device */
      
      Bitmap bitmap = null;
      
      try {
        // Reads song.uri through the content resolver; a missing file throws
        // FileNotFoundException, and other read failures throw IOException.
        bitmap = MediaStore.Images.Media.getBitmap(this.context.getContentResolver(), song.uri);
        // A file that is no picture decodes to null, and gets the default image as well.
        if (bitmap == null) {
          bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_music_icon);
        }
        // Every thumbnail is scaled to 30 by 30 pixels with filtering, whatever its source size.
        bitmap = Bitmap.createScaledBitmap(bitmap, 30, 30, true);
      } catch (FileNotFoundException exception) {
        exception.printStackTrace();
        // A missing file falls back to the default icon; unlike the null-decode case above, this
        // bitmap is not scaled to 30 by 30.
        bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_music_icon);
      } catch (IOException e) {
        // On other IOExceptions, bitmap stays null, so the line below clears the row's image.
        e.printStackTrace();
      }
      
      holder.binding.albumImage.setImageBitmap(bitmap);
      
    } catch (Exception e) {
    
      // Any other failure while filling the row is printed, and the rest of the filling is
      // skipped, but the click listener below is still attached.
      e.printStackTrace();
    }
    
    
    // The position is captured at bind time and passed to ClickHandler with the adapter and the
    // song.
    holder.itemView.setOnClickListener(new ClickHandler(this, song, position));
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_song_name, parent, false);
    // missingId is advanced before each lookup, so the exception names the first absent view; for
    // example, if SongName exists but albumImage does not, the message names albumImage.
    int missingId = R.id.SongName;
    TextView songName = ViewBindings.findChildViewById(view, R.id.SongName);
    if (songName != null) {
      missingId = R.id.albumImage;
      ImageView albumImage = ViewBindings.findChildViewById(view, R.id.albumImage);
      if (albumImage != null) {
        missingId = R.id.albumName;
        TextView albumName = ViewBindings.findChildViewById(view, R.id.albumName);
        if (albumName != null) {
          missingId = R.id.frameImage;
          CardView frameImage = ViewBindings.findChildViewById(view, R.id.frameImage);
          if (frameImage != null) {
            missingId = R.id.image2;
            ImageView musicIcon = ViewBindings.findChildViewById(view, R.id.image2);
            if (musicIcon != null) {
              missingId = R.id.lytContactDetails;
              RelativeLayout details = ViewBindings.findChildViewById(view, R.id.lytContactDetails);
              if (details != null) {
                binding =
                    new ListViewContactsBinding(
                        (ConstraintLayout) view, songName, albumImage, albumName, frameImage, musicIcon, details);
                return new SongViewHolder(binding);
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    // Thrown only when one of the six lookups returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public SongListAdapter(ArrayList<SongItem> songItems, Context adapterContext) {
    songs = songItems;
    context = adapterContext;
  }
  
  @Override
  public int getItemCount() {
    return songs.size();
  }
  
  public static class SongViewHolder extends RecyclerView.ViewHolder {
    public ListViewContactsBinding binding;

    public SongViewHolder(ListViewContactsBinding rowBinding) {
      // the binding keeps its root in one of two fields, depending on its type
      super(rowBinding.type == 2 ? rowBinding.primaryRoot : rowBinding.root);
      binding = rowBinding;
    }
  }
  
  public interface SongClickListener {
  }
}
