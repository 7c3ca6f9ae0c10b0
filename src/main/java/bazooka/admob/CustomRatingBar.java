/*
 * Rating bar that, when built with XML attributes, tints its progress drawable with the star_fill
 * color. Without a progress drawable it keeps the default look.
 */
package bazooka.admob;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.calsanor.writediary.dinotes.R;

import app.util.AppResources;

public class CustomRatingBar extends AppCompatRatingBar
{
	public CustomRatingBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		Drawable progress = getProgressDrawable();
		if (progress != null)
		{
			DrawableCompat.setTint(progress, AppResources.getColor(this.getContext(), R.color.star_fill));
			// Set again so the bar takes up the tinted drawable.
			setProgressDrawable(progress);
		}


	}
}
