/*
 * Shows a live camera preview for scanning a QR code and passes the result to the host activity,
 * while the view model owns the detector and reports progress through one LiveData of scanner
 * states. onAttach takes the host as the listener, onViewCreated wires the observer and buttons,
 * and onResume asks the view model to start the camera on the preview surface. A CameraStarted
 * state resizes the preview to the camera's aspect ratio and greys out the pass button.
 * OnDetectionsChanged switches the hint and button between the green and grey looks, and Finished
 * hands the decoded text to the listener.
 */
package pro.ixvevex.uk_moydom.bas_ip.camera.view

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.vision.CameraSource
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.bas_ip.CameraFragmentViewModelFactory
import pro.ixvevex.uk_moydom.bas_ip.camera.utils.CameraFragmentListener
import pro.ixvevex.uk_moydom.bas_ip.camera.utils.CameraStarted
import pro.ixvevex.uk_moydom.bas_ip.camera.utils.Finished
import pro.ixvevex.uk_moydom.bas_ip.camera.utils.OnDetectionsChanged
import pro.ixvevex.uk_moydom.bas_ip.camera.utils.QrCodeScannerState
import pro.ixvevex.uk_moydom.bas_ip.camera.viewModel.CameraFragmentViewModel
import pro.ixvevex.uk_moydom.databinding.FragmentCameraBinding

class CameraFragment : Fragment() {

    // region Fields
    private val viewModel: CameraFragmentViewModel by lazy {
        // Created lazily on first use, in onViewCreated or onResume, and scoped to this fragment,
        // so it survives configuration changes along with its detector.
        ViewModelProvider(this, CameraFragmentViewModelFactory())[CameraFragmentViewModel::class.java]
    }

    /**
     * Holds a value only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentCameraBinding? = null

    /**
     * Throws if read outside the view's lifetime, for example from a late callback after
     * onDestroyView.
     */
    private val binding
        get() = _binding!!

    private lateinit var listener: CameraFragmentListener
    // end region

    // region LifeCycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement the listener fails at once, rather than
        // later on a button click or a finished scan.
        listener =
            (context as? CameraFragmentListener) ?: throw IllegalStateException("Activity must implement CameraFragmentListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentCameraBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen asks for the camera again with the
        // current surface holder.
        viewModel.requestCameraStart(binding.cameraView.holder)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addObservers()
        addViewListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    // endregion

    private fun addObservers() {
        // scanner state changes
        viewModel.qrCodeScannerState.observe(viewLifecycleOwner) { state ->
            onQrCodeScannerStateChanged(state)
        }
    }

    private fun addViewListeners() {
        // scan qr Code
        binding.qrCodePass.setOnClickListener {
            // Only reachable once onCameraFrameWithQr has made the button clickable.
            viewModel.onQrScan()
        }

        // load qr from file
        binding.qrCodeOpenFile.setOnClickListener {
            listener.onLoadQrFromFileRequest()
        }
    }

    private fun onQrCodeScannerStateChanged(state: QrCodeScannerState) {
        when (state) {
            is CameraStarted -> {
                onCameraStarted(state.camera)
            }

            is OnDetectionsChanged -> {
                onDetectionsChanged(state.hasDetections)
            }

            is Finished -> {
                // return fetched mobile qr
                listener.onReceivedMobileQr(state.mobileQr)
            }
        }
    }

    private fun onCameraStarted(camera: CameraSource) {
        initCamera(camera)
        // The screen starts in the no-QR look until the detector reports a change.
        onCameraFrameWithoutQr()
    }

    private fun initCamera(camera: CameraSource) {
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        // Preview width over height, e.g. 640x480 gives about 1.33 and 480x640 gives 0.75.
        val widthRatio = (
            camera.previewSize.width.toFloat()
                 / camera.previewSize.height.toFloat()
        )

        val cameraInterface = binding.cameraView.layoutParams
        // With a ratio below 1 on a 1080x1920 screen, the height fills 1920 and the width becomes
        // 0.75*1920 = 1440. With 1.33, the width fills 1080 and the height becomes about 1440.
        widthRatio
            .takeIf  { it < 1f }
            ?.let {
                cameraInterface.height = metrics.heightPixels
                cameraInterface.width = (widthRatio * metrics.heightPixels).toInt()
            }
            ?:run {
                cameraInterface.height = (widthRatio * metrics.widthPixels).toInt()
                cameraInterface.width = metrics.widthPixels
            }

        // Reassigning the params makes the view apply the new size.
        binding.cameraView.layoutParams = cameraInterface
    }

    private fun onDetectionsChanged(hasDetections: Boolean) {
        if (hasDetections) {
            onCameraFrameWithQr()
        } else {
            onCameraFrameWithoutQr()
        }
    }

    private fun onCameraFrameWithQr() {
        binding.qrCodeHint.setBackgroundResource(R.drawable.green_qr)
        binding.qrCodePass.alpha = 1f
        binding.qrCodePass.isClickable = true
    }

    private fun onCameraFrameWithoutQr() {
        binding.qrCodeHint.setBackgroundResource(R.drawable.gray_qr)
        // Half alpha together with isClickable false shows that there is nothing to scan yet.
        binding.qrCodePass.alpha = 0.5f
        binding.qrCodePass.isClickable = false
    }

    companion object {
        fun newInstance() = CameraFragment()
    }
}
