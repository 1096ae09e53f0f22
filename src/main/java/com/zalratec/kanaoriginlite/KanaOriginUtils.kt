/*
 * Gathers app-wide helpers around one Context: settings kept in a private SharedPreferences file,
 * a server membership check, AppCenter startup, drawable lookup and tinting, per-mode and
 * per-color screen themes, and sound playback from assets. checkMembership needs userID and
 * userToken to be stored first, and when it finds the kana50 membership it writes
 * isPaidUserFor50KanaLession before calling back. startAppcenter reads the two terms flags, so
 * they should be set before it runs. MemoMode.style maps each mode to a KOStyle, whose theme
 * builds a KOStyleTheme from colors and a background drawable. playSound keeps the latest player
 * in lastPlayer so the next call can stop and release it.
 */
package com.zalratec.kanaoriginlite

import android.app.Application
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.media.MediaPlayer

import androidx.core.content.ContextCompat

import com.github.kittinunf.fuel.gson.responseObject
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.result.Result
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes

/**
 * Each property below reads or writes the same "com.zalratec.kanaorigin.prefs" file on every
 * access, so values are never cached in this object and a new instance sees what another one
 * committed.
 */
class KanaOriginUtils{
    /**
     * Source of the preferences, resources, package name and assets used by every member below.
     */
    private val context: Context
    constructor(context: Context){
        this.context = context
    }

    /**
     * Starts false and can only be changed from inside this class; startAppcenter reads it when
     * the terms flags do not both hold.
     */
    var mjdpayEnabled: Boolean = false
        private set

    /**
     * Looks up the user's memberships on the server.
     *
     * @param complete  Closure for a completion handler that passes true when the
     * kana50 membership is found, or false when the request fails ([Boolean]).
     *
     */
    fun checkMembership(
        complete: (Boolean) -> Unit
    ) {
        // A stored ID and a stored token are both needed; if either is null the method returns
        // before any request is sent.
        this.userID ?: return
        val userToken = this.userToken ?: return

        "${miaojiandaoProduction}/users"
            .httpGet()
            .header("Authorization", userToken)
            .responseObject<MJDUser> { request, response, result ->
                when (result) {
                    is Result.Failure -> {
                        // Covers any network, HTTP or parse failure that Fuel reports as
                        // Result.Failure.
                        complete(false)
                    }
                    is Result.Success -> {
                        val mjdUser = result.get()
                        // Takes the first membership whose type is exactly "kana50", so duplicate
                        // entries do not matter, and an empty list gives null.
                        val foundMembership = mjdUser.memberships.firstOrNull { it.membershipType == "kana50" }

                        if (foundMembership != null) {
                            // The flag is saved before the callback runs, so code inside complete
                            // that reads isPaidUserFor50KanaLession already sees true.
                            isPaidUserFor50KanaLession = true
                            complete(true)
                        }
                    }
                }
            }
    }

    /**
     * Assigning null calls putString with null, which SharedPreferences treats as removing the
     * key, so the getter then returns its null default.
     */
    var userID:String?
        set(value) {
            context.getSharedPreferences("com.zalratec.kanaorigin.prefs", Context.MODE_PRIVATE).edit().putString("mjd_user_id", value).commit()
        }
        get() {
            return context.getSharedPreferences("com.zalratec.kanaorigin.prefs", Context.MODE_PRIVATE).getString("mjd_user_id", null)
        }

    /**
     * Read back by checkMembership and sent as the Authorization header; commit() writes
     * synchronously on the calling thread.
     */
    var userToken:String?
        set(value) {
            context.getSharedPreferences("com.zalratec.kanaorigin.prefs", Context.MODE_PRIVATE).edit().putString("mjd_user_token", value).commit()
        }
        get() {
            return context.getSharedPreferences("com.zalratec.kanaorigin.prefs", Context.MODE_PRIVATE).getString("mjd_user_token", null)
        }


    /**
     * Defaults to false until checkMembership finds the kana50 membership and sets it to true.
     */
    var isPaidUserFor50KanaLession:Boolean
        set(value){
            context.getSharedPreferences("com.zalratec.kanaorigin.prefs", Context.MODE_PRIVATE).edit().putBoolean("isPaidUserFor50KanaLession", value).commit()
        }
        get(){
            return context.getSharedPreferences("com.zalratec.kanaorigin.prefs", Context.MODE_PRIVATE).getBoolean("isPaidUserFor50KanaLession", false)
        }

    /**
     * Defaults to false; startAppcenter reads it together with isTermsAgree.
     */
    var isTermsRead:Boolean
        set(value){
            context.getSharedPreferences("com.zalratec.kanaorigin.prefs", Context.MODE_PRIVATE).edit().putBoolean("isTermsRead", value).commit()
        }
        get(){
            return context.getSharedPreferences("com.zalratec.kanaorigin.prefs", Context.MODE_PRIVATE).getBoolean("isTermsRead", false)
        }

    var isTermsAgree:Boolean
        set(value){
            context.getSharedPreferences("com.zalratec.kanaorigin.prefs", Context.MODE_PRIVATE).edit().putBoolean("isTermsAgree", value).commit()
        }
        get(){
            return context.getSharedPreferences("com.zalratec.kanaorigin.prefs", Context.MODE_PRIVATE).getBoolean("isTermsAgree", false)
        }

    fun startAppcenter(
        application: Application
    ) {
        // The first branch runs only when both terms flags are true; otherwise AppCenter still
        // starts through the second branch as long as mjdpayEnabled is false.
        if (this.isTermsRead && this.isTermsAgree) {
            AppCenter.start(
                application,
                "<APPCENTER_APP_SECRET>",
                Analytics::class.java, Crashes::class.java
            )
        } else if (!mjdpayEnabled) {
            AppCenter.start(
                application,
                "<APPCENTER_APP_SECRET>",
                Analytics::class.java, Crashes::class.java
            )
        }
    }

    /**
     * Stored as a nullable string; assigning null removes the key, the same as for userID.
     */
    var userPhoneNumber:String?
        set(value) {
            context.getSharedPreferences("com.zalratec.kanaorigin.prefs", Context.MODE_PRIVATE).edit().putString("userPhoneNumber", value).commit()
        }
        get() {
            return context.getSharedPreferences("com.zalratec.kanaorigin.prefs", Context.MODE_PRIVATE).getString("userPhoneNumber", null)
        }

    /**
     * Returns 0 when nothing has been stored yet; there is no bounds check, so any Int can be
     * written.
     */
    var kanaLookupCount:Int
        set(value) {
            context.getSharedPreferences("com.zalratec.kanaorigin.prefs", Context.MODE_PRIVATE).edit().putInt("kanaLookupCount", value).commit()
        }
        get() {
            return context.getSharedPreferences("com.zalratec.kanaorigin.prefs", Context.MODE_PRIVATE).getInt("kanaLookupCount", 0)
        }



    fun getDrawable(name: Int):Drawable?{
        // Resolves a drawable by resource ID against the held context, so the current theme and
        // configuration apply.
        return ContextCompat.getDrawable(context, name)
    }

    fun getDrawableWithName(name: String):Drawable?{
        // getIdentifier returns 0 when no drawable of that name exists in this package, and
        // loading resource 0 throws Resources.NotFoundException.
        return ContextCompat.getDrawable(context, context.resources.getIdentifier(name, "drawable",context. packageName))
    }

    fun getTintedDrawable(drawableResource: Int,  color: Int? = null):Drawable{
        // The !! turns a null result into a NullPointerException, so drawableResource must name an
        // existing drawable.
        var imgIcon: Drawable = ContextCompat.getDrawable(context, drawableResource)!!
        // mutate() gives this drawable its own state, so the tint and bounds set below do not
        // reach other users of the same resource.
        val drawable: Drawable = imgIcon.mutate()

        color?.let {
            // SRC_IN keeps the drawable's alpha shape and fills it with the tint color; with a
            // null color the drawable keeps its own colors.
            drawable.setTintMode(PorterDuff.Mode.SRC_IN)
            drawable.setTint(it)
        }

        println("here ${drawable.intrinsicHeight} and width ${drawable.intrinsicWidth}")
        // The height is fixed at 60 px and the width follows the aspect ratio, e.g. intrinsic
        // 90x120 gives 60 / (120 / 90) = 45, so bounds become 0,0,45,60.
        val viewHeight = 60
        val viewWidth = (viewHeight / (drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth)).toInt()
        drawable.setBounds(0, 0, viewWidth, viewHeight)

        return drawable
    }

    fun getDrawableIntWithName (name: String):Int{
        // Looks up the same way as getDrawableID and returns 0 when the name is not found.
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }


    fun getDrawableID(name: String):Int{
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }

    /**
     * Each mode picks its title, its subtitle and its color style through the three
     * when-expressions below, and each expression covers every constant.
     */
    enum class MemoMode{
        INTRO, LEARNING, REVIEW, SPELL, NUMBER, CALENDER, PRACTICE;

        fun description(context: Context) = when(this){
            INTRO -> localizedString(context, R.string.mother_language_baseline)
            LEARNING -> localizedString(context, R.string.memory_mode)
            REVIEW -> localizedString(context, R.string.review_mode)
            SPELL -> localizedString(context, R.string.special_spell_training)
            NUMBER -> localizedString(context, R.string.special_numbers_training)
            CALENDER -> localizedString(context, R.string.special_date_training)
            PRACTICE -> localizedString(context, R.string.special_kana_training)
        }

        /**
         * LEARNING and REVIEW return the same strings here as in description; the other modes use
         * a separate explanatory string.
         */
        fun subtitle(context: Context) = when(this){
            INTRO -> localizedString(context, R.string.test_baseline)
            LEARNING -> localizedString(context, R.string.memory_mode)
            REVIEW -> localizedString(context, R.string.review_mode)
            SPELL -> localizedString(context, R.string.train_spell_desc)
            NUMBER -> localizedString(context, R.string.train_numbers_desc)
            CALENDER -> localizedString(context, R.string.train_date_desc)
            PRACTICE -> localizedString(context, R.string.train_practice_desc)
        }

        /**
         * INTRO and LEARNING share GREEN; DARK is not used by any mode here.
         */
        fun style(context: Context) = when(this){
            INTRO -> KOStyle.GREEN.theme(context)
            LEARNING -> KOStyle.GREEN.theme(context)
            REVIEW -> KOStyle.GRAY.theme(context)
            SPELL -> KOStyle.RED.theme(context)
            NUMBER -> KOStyle.YELLOW.theme(context)
            CALENDER -> KOStyle.BLUE.theme(context)
            PRACTICE -> KOStyle.PURPLE.theme(context)
        }
    }

    /**
     * Each constant maps to a fixed set of colors and one background drawable; theme builds a new
     * KOStyleTheme on every call.
     */
    enum class KOStyle{
        GREEN, RED, YELLOW,BLUE,  GRAY, PURPLE, DARK;

        /** Builds a KOStyleTheme from the roles named below, given in the order of its fields. */
        private fun KOStyleTheme(titleText: Int, descriptionText: Int, labelText: Int, buttonText: Int,
                                 labelHighlight: Int, unHighlightLabelText: Int, lightSpeechbubbleText: Int,
                                 darkSpeechbubbleText: Int, bg: Drawable?, sectionTextColor: Int,
                                 validationError: Int, redErrorText: Int) =
            com.zalratec.kanaoriginlite.KOStyleTheme(titleText, descriptionText, labelText, buttonText,
                labelHighlight, unHighlightLabelText, lightSpeechbubbleText, darkSpeechbubbleText, bg,
                sectionTextColor, validationError, redErrorText)

        /**
         * Every branch loads its background through a new KanaOriginUtils on the same context, so
         * the drawable is read afresh on each call.
         */
        fun theme(context: Context) = when(this){
            GREEN -> KOStyleTheme(
                titleText = getStyleColor(context, R.color.colorWhite),
                descriptionText = getStyleColor(context, R.color.colorWhiteWith65Alpha),
                labelText = getStyleColor(context,R.color.light35BlackWithAlpha),
                buttonText = getStyleColor(context,R.color.lightYellow),
                labelHighlight = getStyleColor(context, R.color.colorDeepGreen),
                unHighlightLabelText = getStyleColor(context, R.color.colorWhiteWith35Alpha),
                lightSpeechbubbleText = getStyleColor(context,R.color.lightYellow),
                darkSpeechbubbleText = getStyleColor(context,R.color.lightYellow),
                bg = KanaOriginUtils(context).getDrawable(R.drawable.ic_screen_green_bg),
                sectionTextColor = getStyleColor(context, R.color.colorMidGreen),
                validationError = getStyleColor(context,R.color.colorMidGreen),
                redErrorText = R.color.lightYellow

            )
            RED-> KOStyleTheme(
                titleText = getStyleColor(context,  R.color.colorWhite),
                descriptionText = getStyleColor(context, R.color.lightYellow),
                labelText = getStyleColor(context, R.color.light35BlackWithAlpha),
                buttonText = getStyleColor(context, R.color.lightYellow),
                labelHighlight = getStyleColor(context, R.color.warmRed),
                unHighlightLabelText = getStyleColor(context, R.color.colorWhiteWith35Alpha),
                lightSpeechbubbleText = getStyleColor(context, R.color.lightYellow),
                darkSpeechbubbleText = getStyleColor(context, R.color.lightYellow),
                bg = KanaOriginUtils(context).getDrawable(R.drawable.ic_screen_red_bg),
                sectionTextColor = getStyleColor(context,R.color.colorSoftRed),
                validationError = getStyleColor(context,R.color.colorSoftRed),
                redErrorText = R.color.lightYellow
            )
            YELLOW-> KOStyleTheme(
                titleText = getStyleColor(context, R.color.colorBlack),
                descriptionText = getStyleColor(context, R.color.warmRed),
                labelText = getStyleColor(context, R.color.light50BlackWithAlpha),
                buttonText = getStyleColor(context, R.color.warmRed),
                labelHighlight = getStyleColor(context, R.color.brightYellow),
                unHighlightLabelText = getStyleColor(context, R.color.warmRed),
                lightSpeechbubbleText = getStyleColor(context, R.color.warmRed),
                darkSpeechbubbleText = getStyleColor(context, R.color.colorWhite),
                bg = KanaOriginUtils(context).getDrawable(R.drawable.ic_screen_yellow_bg),
                sectionTextColor = getStyleColor(context, R.color.colorMidBrown),
                validationError = getStyleColor(context,R.color.colorMidBrown),
                redErrorText = R.color.warmRed
            )
            BLUE-> KOStyleTheme(
                titleText = getStyleColor(context, R.color.colorWhite),
                descriptionText = getStyleColor(context, R.color.colorWhiteWith65Alpha),
                labelText = getStyleColor(context, R.color.light35BlackWithAlpha),
                buttonText = getStyleColor(context, R.color.colorWhite),
                labelHighlight = getStyleColor(context, R.color.lightBlue),
                unHighlightLabelText = getStyleColor(context, R.color.colorWhiteWith35Alpha),
                lightSpeechbubbleText = getStyleColor(context, R.color.colorWhite),
                darkSpeechbubbleText = getStyleColor(context, R.color.colorWhite),
                bg =KanaOriginUtils(context).getDrawable(R.drawable.ic_screen_blue_bg),
                sectionTextColor = getStyleColor(context, R.color.colorKindOfBlue),
                validationError = getStyleColor(context, R.color.colorKindOfBlue),
                redErrorText = R.color.colorWhite
                )
            GRAY-> KOStyleTheme(
                titleText = getStyleColor(context, R.color.colorBlack),
                descriptionText = getStyleColor(context, R.color.light50BlackWithAlpha),
                labelText = getStyleColor(context, R.color.light50BlackWithAlpha),
                buttonText = getStyleColor(context, R.color.warmRed),
                labelHighlight = getStyleColor(context, R.color.colorWhite),
                unHighlightLabelText = getStyleColor(context, R.color.light60Black),
                lightSpeechbubbleText = getStyleColor(context, R.color.colorBlack),
                darkSpeechbubbleText = getStyleColor(context, R.color.colorWhite),
                bg =KanaOriginUtils(context).getDrawable(R.drawable.ic_screen_light_gray_bg),
                sectionTextColor = getStyleColor(context, R.color.grayKindOfBlue),
                validationError = getStyleColor(context, R.color.grayKindOfBlue),
                redErrorText = R.color.warmRed
            )
            PURPLE-> KOStyleTheme(
                titleText = getStyleColor(context, R.color.colorWhite),
                descriptionText = getStyleColor(context, R.color.colorWhiteWith65Alpha),
                labelText = getStyleColor(context, R.color.light35BlackWithAlpha),
                buttonText = getStyleColor(context, R.color.colorWhite),
                labelHighlight = getStyleColor(context, R.color.colorDeepPurple),
                unHighlightLabelText = getStyleColor(context, R.color.colorWhiteWith35Alpha),
                lightSpeechbubbleText = getStyleColor(context, R.color.colorWhite),
                darkSpeechbubbleText = getStyleColor(context, R.color.colorWhite),
                bg =KanaOriginUtils(context).getDrawable(R.drawable.ic_screen_purple_bg),
                sectionTextColor = getStyleColor(context, R.color.colorDeepPurple),
                validationError = getStyleColor(context, R.color.colorDeepPurple),
                redErrorText = R.color.lightYellow
            )
            // The only style not chosen by MemoMode.style; it is reachable only by calling
            // KOStyle.DARK.theme directly.
            DARK-> KOStyleTheme(
                titleText = getStyleColor(context, R.color.colorWhite),
                descriptionText = getStyleColor(context, R.color.colorWhiteWith65Alpha),
                labelText = getStyleColor(context, R.color.colorWhiteWith35Alpha),
                buttonText = getStyleColor(context, R.color.colorWhite),
                labelHighlight = getStyleColor(context, R.color.colorDeepGray),
                unHighlightLabelText = getStyleColor(context, R.color.colorWhiteWith35Alpha),
                lightSpeechbubbleText = getStyleColor(context, R.color.colorWhite),
                darkSpeechbubbleText = getStyleColor(context, R.color.colorWhite),
                bg =KanaOriginUtils(context).getDrawable(R.drawable.ic_screen_dark_bg),
                sectionTextColor = getStyleColor(context, R.color.colorDeepGray),
                validationError = getStyleColor(context, R.color.colorDeepGray),
                redErrorText = R.color.slight_gray_but_blue
            )
        }
    }

    /* ------------- Audio ---------------*/

    fun playSound(fileName: String){
        println("play sound")
        // Any failure while opening, preparing or starting is caught and printed, and no sound
        // plays.
        try {

            // Stop and free the player of the previous sound before starting a new one
            if(lastPlayer != null) {
                lastPlayer?.stop()
                lastPlayer?.reset()
                lastPlayer?.release()
                lastPlayer = null
            }
            // prepare() below is synchronous, so the caller's thread waits until the asset is
            // loaded.
            val mediaPlayer = MediaPlayer()

            // openFd works only for assets stored uncompressed in the APK; a compressed asset
            // throws and ends up in the catch below.
            val afd = context.assets.openFd(fileName)
            // The offset and length restrict playback to this asset's slice of the package file,
            // not the whole file behind the descriptor.
            mediaPlayer.setDataSource(
                afd.fileDescriptor,
                afd.getStartOffset(),
                afd.getLength()
            )
            // MediaPlayer.setDataSource allows the caller to close the descriptor as soon as the
            // call returns.
            afd.close()

            mediaPlayer.setVolume(1f, 1f)
            mediaPlayer.prepare()
            mediaPlayer.start()

            // Kept so the next playSound call can stop and release this player before starting
            // another.
            lastPlayer = mediaPlayer

        } catch (e:Exception){
            e.printStackTrace()
        }
    }



}
