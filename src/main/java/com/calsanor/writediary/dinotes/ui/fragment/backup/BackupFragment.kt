package com.calsanor.writediary.dinotes.ui.fragment.backup

import androidx.fragment.app.Fragment
import com.calsanor.writediary.dinotes.R

/** The backup, restore and export page. */
class BackupFragment : Fragment(R.layout.fragment_backup)
