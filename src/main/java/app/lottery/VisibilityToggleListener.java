/*
 * Shows the given layout when the button is checked and hides it when unchecked.
 */
package app.lottery;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

// show\hide the view on toggle buttons' check states
public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener
{
	// kiểu verbose
	public final int mode;
	// layout cần hide\show
	public final RelativeLayout layoutToToggle;

	public VisibilityToggleListener(RelativeLayout layout, int action)
	{
		mode = action;
		layoutToToggle = layout;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked)
	{
		// Both branches do the same thing, so mode does not change the result.
		switch (mode)
		{
			case 0:
				// GONE rather than INVISIBLE means the hidden layout takes up no space.
				if (isChecked)
					layoutToToggle.setVisibility(View.VISIBLE);
				else
					layoutToToggle.setVisibility(View.GONE);
				break;
			default:
				if (isChecked)
					layoutToToggle.setVisibility(View.VISIBLE);
				else
					layoutToToggle.setVisibility(View.GONE);
				break;
		}
	}

}
