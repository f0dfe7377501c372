/*
 * Bottom-sheet dialog that lists ayah translations and reports the user's choice to a
 * ChoiceListener. newInstance packs the id, source name, title index and font size into arguments,
 * and onCreate reads them back with defaults. onViewCreated loads the rows
 * QuranQueries.getAyatsByPage returns for that id and source into an ItemAdapter. It forwards row
 * clicks and the close button to the listener. The listener lives only in a field, so it must be
 * set with setListener after each creation, and it is cleared on dismiss.
 */
package ui.picker;

import app.ui.binding.RecyclerPanelBinding;

import app.quran2.DataArrays;

import app.database.QuranQueries;

import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import callback.ChoiceListener;

public class ChoiceBottomSheet extends BottomSheetDialogFragment
{
	private RecyclerPanelBinding binding;
	private ChoiceListener listener;
	private int selectedId;
	private String sourceName;
	private int titleIndex;
	private int textSize;

	public ChoiceBottomSheet()
	{
	}

	// Packs the values into the fragment arguments read back in onCreate.
	public static ChoiceBottomSheet newInstance(String source, int id, int index, int fontSize)
	{
		Bundle args = new Bundle();
		// These keys must match those read in onCreate. For example, newInstance("x", 5, 2, 18)
		// yields selectedId 5, sourceName x, titleIndex 2 and textSize 18.
		args.putInt("jI6P", id);
		args.putString("lI8B", source);
		args.putInt("fK0I", index);
		args.putInt("aL2A", fontSize);
		ChoiceBottomSheet sheet = new ChoiceBottomSheet();
		sheet.setArguments(args);
		return sheet;
	}

	private void dispatchItemSelected(int position, int ayahNo)
	{
		// The field is copied to a local so the reference that is checked is the one that is
		// called.
		ChoiceListener l = listener;
		if (l != null)
		{
			l.onItemSelected(position, ayahNo);
		}
	}

	private void onConfirmClicked(View view)
	{
		if (listener != null)
		{
			listener.onConfirmed(selectedId);
			// dismiss runs only inside the null check, so without a listener the close button
			// leaves the sheet open.
			dismiss();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setStyle(1, 2132017461);
		BaseBundle args = getArguments();
		// With no arguments, for example when the sheet is constructed directly, the same defaults
		// apply as for missing keys: id 1, source indonesia_old, title index 1, size 16.
		if (args != null)
		{
			selectedId = args.getInt("jI6P", 1);
			sourceName = args.getString("lI8B", "indonesia_old");
			titleIndex = args.getInt("fK0I", 1);
			textSize = args.getInt("aL2A", 16);
		} else
		{
			selectedId = 1;
			sourceName = "indonesia_old";
			titleIndex = 1;
			textSize = 16;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		binding = RecyclerPanelBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// When getActivity() returns null, no setup runs: the list stays empty and the close button is not
		// wired.
		if (getActivity() != null)
		{
			binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
			// titleIndex must be a valid index into DataArrays.translationNames, or this line
			// throws.
			binding.titleText.setText(DataArrays.translationNames[titleIndex]);
			ItemAdapter adapter = new ItemAdapter(getActivity(), QuranQueries
					.getAyatsByPage(getActivity(), selectedId, sourceName), textSize);
			// The adapter reports surah and ayah numbers, which arrive here as the position and
			// ayahNo arguments.
			adapter.setListener((position, ayahNo) -> dispatchItemSelected(position, ayahNo));
			binding.recyclerView.setAdapter(adapter);
			binding.closeButton.setOnClickListener((v) -> onConfirmClicked(v));
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		super.onDismiss(dialog);
		// After a dismissal, a reused instance needs setListener called again before clicks reach
		// anyone.
		if (listener != null)
		{
			listener = null;
		}
	}

	public void setListener(ChoiceListener l)
	{
		listener = l;
	}
}
