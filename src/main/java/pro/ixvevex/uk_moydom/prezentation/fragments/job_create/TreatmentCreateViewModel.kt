/*
 * Holds the files attached to a treatment being created and exposes them read-only as a StateFlow.
 * Additions append in order and removals drop matching entries.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.job_create

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data_add

@HiltViewModel
class TreatmentCreateViewModel @Inject constructor() : ViewModel() {
    private val _files = MutableStateFlow<List<File_data_add>>(emptyList())
    val files: StateFlow<List<File_data_add>> = _files.asStateFlow()

    fun addFiles(files: List<File_data_add>) {
        // update applies the change atomically, so concurrent calls do not lose each other's
        // additions. Duplicates are kept.
        _files.update { currentFiles ->
            currentFiles + files
        }
    }

    fun removeFile(file: File_data_add) {
        // Every entry equal to file is removed, so a file added twice disappears entirely.
        _files.update { currentFiles ->
            currentFiles.filter { it != file }
        }
    }
}
