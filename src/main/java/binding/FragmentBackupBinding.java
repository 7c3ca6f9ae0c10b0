/*
 * Binds the backup fragment: the included header layout gets its own binding, and five views found
 * by id are kept as public final fields. sIncludes tells mapBindings to create a binding for the
 * included layout_header in slot 1. sViewsWithIds puts the other views in slots 2 to 6. The
 * private constructor hands the header to the HeaderPlainBinding parent before casting the rest.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.writediary.dinotes.R;
import ui.binding.LayoutHeaderBinding;

/**
 * The binding of fragment_backup that the mapper creates: its header, the account, the back-up, sign-in and export
 * buttons and the list of backups.
 */
public final class FragmentBackupBinding extends HeaderPlainBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Index 0 means the include sits inside the root view; the header's binding goes to slot 1
        // and is built from R.layout.layout_header.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_backup_account, 2);
        sViewsWithIds.put(R.id.btn_backup_login, 3);
        sViewsWithIds.put(R.id.btn_backup_now, 4);
        sViewsWithIds.put(R.id.btn_export, 5);
        sViewsWithIds.put(R.id.rcv_drive, 6);
    }

    @NonNull public final TextView tvBackupAccount;
    @NonNull public final Button btnBackupLogin;
    @NonNull public final Button btnBackupNow;
    @NonNull public final Button btnExport;
    @NonNull public final RecyclerView rcvDrive;

    public FragmentBackupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots hold the root, the header binding and the five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentBackupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 1 holds a LayoutHeaderBinding rather than a View, because sIncludes marked it as an
        // include.
        super(bindingComponent, root, (LayoutHeaderBinding) bindings[1]);
        tvBackupAccount = (TextView) bindings[2];
        btnBackupLogin = (Button) bindings[3];
        btnBackupNow = (Button) bindings[4];
        btnExport = (Button) bindings[5];
        rcvDrive = (RecyclerView) bindings[6];
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}
