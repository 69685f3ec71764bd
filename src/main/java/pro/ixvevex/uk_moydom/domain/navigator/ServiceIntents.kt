/*
 * Turns a screen code or a dashboard service action into something the app can show. Text codes
 * first go through pushCodeToFormCode, then pick an Intent or a Fragment, and the caller decides
 * how to show it. ServiceAction values are handled here directly: most push a fragment through
 * openFragment, and the barrier action opens a bottom sheet chosen from a stored preference. The
 * class has no fields, so each call works only from its arguments.
 */
package pro.ixvevex.uk_moydom.domain.navigator

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.bas_ip.mainWindow.view.BasIpMainActivity
import pro.ixvevex.uk_moydom.domain.models.dashboard.ServiceAction
import pro.ixvevex.uk_moydom.prezentation.activities.LiveStreamingActivity
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetBarrierInfo
import pro.ixvevex.uk_moydom.prezentation.fragments.CleaningRatingFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.JobMyDetailFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.OfferCreateFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.OfferDetailFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.OfferDevelopmentFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.OfferFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.VideoFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.VoteAccessFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.VoteDetailFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.VoteFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.bs_barriers.BottomSheetBarriers
import pro.ixvevex.uk_moydom.prezentation.fragments.documents_list.DocumentsListFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.itercom.IntercomViewFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.job_create.JobCreateFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.meters.MetersFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.notification_detail.NotificationDetailFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.passes.PassesContainerFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.payment.PaymentFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.poll_detail_answer.PollDetailAnswerFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.polls.PollsContainerFragment

class ServiceIntents {

    fun getTargetActivityByCode(
        targetForm: String, targetId: String,
        context: Context
    ): Intent? {
        // Only live_video maps to an Intent, for LiveStreamingActivity. Every other code,
        // including unknown ones resolved to FormCode.other, gives null, so the caller can then
        // try getTargetFragmentByCode.
        val formCode = targetForm.pushCodeToFormCode()
        return when (formCode) {
            FormCode.live_video -> Intent(context, LiveStreamingActivity::class.java)
            else -> null
        }
    }


    fun getTargetFragmentByCode(
        targetForm: String, targetId: String
    ): Fragment? {
        // Detail screens get targetId through newInstance, while list and create screens ignore
        // it. Codes with no branch here, such as message, chat_for_uk, ps_rating, live_video and
        // other, give null.
        val formCode = targetForm.pushCodeToFormCode()
        return when (formCode) {
            FormCode.job_my_detail -> JobMyDetailFragment.newInstance(targetId)
            FormCode.poll_detail -> PollDetailAnswerFragment.newInstance(targetId)
            FormCode.vote_detail -> VoteDetailFragment.newInstance(targetId)
            FormCode.list_opros -> PollsContainerFragment.newInstance()
            FormCode.create_offer_development -> OfferDevelopmentFragment.newInstance()
            FormCode.create_offer -> OfferCreateFragment.newInstance()
            FormCode.cleaning -> CleaningRatingFragment.newInstance()
            FormCode.payment -> PaymentFragment.newInstance()
            FormCode.meters -> MetersFragment.newInstance()
            FormCode.create_obr -> JobCreateFragment.newInstance()
            FormCode.offer_detail -> OfferDetailFragment.newInstance(targetId)
            FormCode.notification -> NotificationDetailFragment.newInstance(targetId)
            FormCode.list_vote -> VoteFragment.newInstance()
            FormCode.vote_access -> VoteAccessFragment.newInstance()
            else -> null
        }
    }

    // Returns null when there is no activity to open the screen in
    fun navigateToService(
        action: ServiceAction,
        sourceFragmentActivity: FragmentActivity?,
        context: Context
    ): Unit? {
        // The result is null when sourceFragmentActivity is null for every fragment-based action
        // and for barrier. The basip branch and the else branch, for actions not listed, always
        // give Unit.
        return when (action) {
            ServiceAction.docs -> {
                // The safe calls make a null activity skip the screen without an error, and the
                // same pattern repeats in each fragment branch below.
                sourceFragmentActivity?.supportFragmentManager?.let {
                    openFragment(
                        it, DocumentsListFragment.newInstance()
                    )
                }
            }
            ServiceAction.video -> {
                sourceFragmentActivity?.supportFragmentManager?.let {
                    openFragment(
                        it, VideoFragment.newInstance()
                    )
                }
            }
            ServiceAction.barrier -> {
                sourceFragmentActivity?.let {
                    // barrierOpen is private, so it is called on a fresh instance; it needs a
                    // FragmentManager to show the bottom sheet.
                    ServiceIntents().barrierOpen(
                        context,
                        it.supportFragmentManager
                    )
                }
            }
            ServiceAction.offer -> {
                sourceFragmentActivity?.supportFragmentManager?.let {
                    openFragment(
                        it, OfferFragment.newInstance()
                    )
                }
            }
            ServiceAction.poll -> {
                sourceFragmentActivity?.supportFragmentManager?.let {
                    openFragment(
                        it, PollsContainerFragment.newInstance()
                    )
                }
            }
            ServiceAction.vote -> {
                sourceFragmentActivity?.supportFragmentManager?.let {
                    openFragment(
                        it, VoteFragment.newInstance()
                    )
                }
            }
            ServiceAction.cleaning -> {
                sourceFragmentActivity?.supportFragmentManager?.let {
                    openFragment(
                        it, CleaningRatingFragment.newInstance()
                    )
                }
            }
            ServiceAction.pass -> {
                sourceFragmentActivity?.supportFragmentManager?.let {
                    openFragment(
                        it, PassesContainerFragment.newInstance()
                    )
                }
            }
            ServiceAction.intercom -> {
                sourceFragmentActivity?.supportFragmentManager?.let {
                    openFragment(
                        it, IntercomViewFragment.newInstance()
                    )
                }
            }
            ServiceAction.basip -> {
                // The only branch that does not need sourceFragmentActivity: it starts the
                // activity from the given context.
                context.startActivity(Intent(context, BasIpMainActivity::class.java))
            }
            else -> Unit
        }
    }

    private fun barrierOpen(
        context: Context,
        fragmentManager: FragmentManager
    ) {
        // Reads the app's default SharedPreferences, with the key taken from the string resource
        // barrier_save_field.
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)

        // When the key is missing, status stays at its starting value. A stored null becomes the
        // text "null" through toString, so neither case equals "finish".
        var status = ""
        if (sharedPref.contains(context.getString(R.string.barrier_save_field)))
            status = sharedPref.getString(
                context.getString(R.string.barrier_save_field),
                ""
            ).toString()

        // Only the exact value "finish" opens BottomSheetBarriers. Any other value, including a
        // missing key, shows BottomSheetBarrierInfo instead.
        if (status == "finish")
            BottomSheetBarriers.newInstance()
                .show(fragmentManager, "BottomSheetBarriers")
        else
            BottomSheetBarrierInfo.newInstance()
                .show(fragmentManager, "BottomSheetBarrierInfo")
    }


    private fun openFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        val transaction = fragmentManager.beginTransaction()
        // The four animations are, in order, for entering, for leaving, for coming back when
        // popped, and for leaving when popped.
        transaction.setCustomAnimations(
            R.anim.slide_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.slide_out
        )
        // add, not replace, puts the new fragment on top of whatever is already in
        // master_fragment, so the screen below stays alive underneath it.
        transaction.add(R.id.master_fragment, fragment)
        // Putting the transaction on the back stack lets the back button pop this fragment and
        // play the pop animations.
        transaction.addToBackStack(null)
        // commit schedules the transaction to run later on the main thread instead of running it
        // at once.
        transaction.commit()
    }


}
