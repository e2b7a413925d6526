/*
 * Runs the app's main quote screen. It streams quotes from the database DAO into a list and
 * schedules a daily 8:05 reminder alarm. It also counts launches in shared preferences to decide
 * whether to show a delayed rating dialog, and starts ad loading. When the screen is opened from a
 * notification, it shows that quote in a dialog with copy, share and close buttons. onCreate wires
 * all of this up and onResume handles interstitial ads. The options menu and the navigation drawer
 * route to the store page, the favourites screen or an exit fragment.
 */
package com.telralin.rumiquotes

import android.Manifest
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapters.MultiTypeAdapter
import app.fragments.ExitFragment
import app.stats.ClickCounter
import app.ui.ItemClickHandler
import com.telralin.rumiquotes.database.AppDatabase
import com.telralin.rumiquotes.databinding.ActivityMainBinding
import com.telralin.rumiquotes.databinding.DialogNotificationBinding
import com.telralin.rumiquotes.notifications.NotificationReceiver
import com.telralin.rumiquotes.ui.activities.FavouritesActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.launch

import java.util.Calendar
import java.util.Date

/**
 * Also serves as the drawer's item listener, registered at the end of onCreate.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned near the end of onCreate, after the back callback is registered. This is fine
     * because the callback only reads it when a back press arrives, which cannot happen before
     * onCreate returns.
     */
    lateinit var drawerLayout : DrawerLayout
    lateinit var binding: ActivityMainBinding
    /**
     * Stays null until an InterstitialAd.load started in onResume reports success.
     */
    var interstitialAd: InterstitialAd? = null

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.appBarMain.toolbar)



        binding.appBarMain.contentMain.recyclerview.setHasFixedSize(true)
        binding.appBarMain.contentMain.recyclerview.layoutManager = LinearLayoutManager(this)

        val dao = AppDatabase.getInstance(this).quoteDao()

        lifecycleScope.launch {
            // If the DAO is null, nothing is collected. Otherwise collection lasts as long as
            // lifecycleScope, so every new emission of the quote list replaces the adapter with a
            // fresh one holding that list.
            dao?.getAllQuotes()?.collect{ quotelist->
                val list = binding.appBarMain.contentMain.recyclerview
                list.adapter = MultiTypeAdapter(this@MainActivity, ItemClickHandler(list), 2).apply { submitList(quotelist) }
            }
        }


        //permission for notification
        val requestPermissionLaunch = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ){
            // Only a granted result gets feedback; a denial is ignored silently.
            if (it){
                Toast.makeText(this,"Permission Granted!", Toast.LENGTH_SHORT).show()
            }
        }

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED) {
            //permission is granted
            scheduleDailyReminder()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            // Reached when the user has already refused once. Instead of asking again, the
            // Settings action opens this app's system details page so the permission can be
            // enabled there.
            val snackbar = Snackbar.make(
                findViewById(android.R.id.content),
                "this is the message",
                Snackbar.LENGTH_LONG)
            snackbar.setAction("Settings") {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + applicationContext.packageName)
                )
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            snackbar.show()
        } else {
            // POST_NOTIFICATIONS is only a runtime permission from API 33, so older versions skip
            // the request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                requestPermissionLaunch.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // Runs whatever the permission state is. Because the PendingIntent is rebuilt with the
        // same receiver and request code each time, re-registering replaces the earlier alarm
        // rather than adding another.
        scheduleDailyReminder()

        //count the launches and ask the user to rate the application
        //once enough launches and days have passed
        val ratePrefsName = "android_rate_prefs"
        // Reuses the shared RateThisApp instance, or creates and stores one under a lock on the
        // companion if none exists yet.
        val rateThisApp = RateThisApp.instance ?: synchronized(RateThisApp) {
            RateThisApp.instance ?: RateThisApp(this).also { RateThisApp.instance = it }
        }
        rateThisApp.installDays = 2
        rateThisApp.launchTimes = 3
        rateThisApp.remindInterval = 2
        val rateContext = rateThisApp.context
        // A stored value of 0 means no install date was recorded yet. Writing it only then keeps
        // the first launch's timestamp as the reference for installDays.
        if (rateContext.getSharedPreferences(ratePrefsName, Context.MODE_PRIVATE)
                .getLong("app_install_date", 0L) == 0L) {
            val installEditor = rateContext.getSharedPreferences(ratePrefsName, Context.MODE_PRIVATE).edit()
            installEditor.putLong("app_install_date", Date().time)
            installEditor.apply()
        }
        // Read, add one, write back. For example, on the third launch the stored 2 becomes 3,
        // which reaches launchTimes = 3.
        val launchCount = rateContext.getSharedPreferences(ratePrefsName, Context.MODE_PRIVATE)
            .getInt("app_launch_count", 0) + 1
        val launchEditor = rateContext.getSharedPreferences(ratePrefsName, Context.MODE_PRIVATE).edit()
        launchEditor.putInt("app_launch_count", launchCount)
        launchEditor.apply()

        val rateInstance = RateThisApp.instance
        // All three must hold: the launch count has reached launchTimes, isOverDate passes for the
        // stored install date against installDays, and it passes for the stored remind timestamp
        // against remindInterval.
        val rate_session = rateInstance != null &&
            rateInstance.context.getSharedPreferences(ratePrefsName, Context.MODE_PRIVATE)
                .getInt("app_launch_count", 0) >= rateInstance.launchTimes &&
            RateThisApp.isOverDate(
                rateInstance.context.getSharedPreferences(ratePrefsName, Context.MODE_PRIVATE)
                    .getLong("app_install_date", 0L),
                rateInstance.installDays
            ) &&
            RateThisApp.isOverDate(
                rateInstance.context.getSharedPreferences(ratePrefsName, Context.MODE_PRIVATE)
                    .getLong("app_rating_remind_interval", 0L),
                rateInstance.remindInterval
            )

        if (rate_session){
            val r = RateThisApp.instance
            // The finishing check runs when the task is posted, and again when it fires 5000 ms
            // later, as the screen may be gone by then.
            if (r != null && !isFinishing){
                // onCreate runs on the main thread, so myLooper() is non-null here and the task
                // will later run on that same thread.
                Handler(Looper.myLooper()!!).postDelayed(
                    {
                        if (!isFinishing && !isDestroyed) r.showRateDialogForce(this)
                    },5000)
            }
        }


        //setup ads
        val adsLayout = findViewById<FrameLayout>(R.id.ad_view_container)
        adsLayout.post(Runnable {
        })

        //region loading Native ads
        val adUnitId = getString(R.string.native_ad_unit)

        val adLoader: AdLoader.Builder = AdLoader.Builder(this, adUnitId)
        adLoader.forNativeAd {
        }

        //region adLoader
        val adLoaderAdd: AdLoader = adLoader.build()
        val adRequest:AdRequest = AdRequest.Builder().build()

        adLoaderAdd.loadAd(adRequest)
        //endregion

        //if there is notification with incoming activity
        if (intent.getStringExtra("INCOMING_ACTIVITY") == "ACTIVITY_NOTIFICATION"){

            //setup the dialog

            val dialogBinding : DialogNotificationBinding = DialogNotificationBinding.inflate(layoutInflater)
            val dialog = Dialog(this)
            // A transparent window background leaves only the dialog layout's own background
            // visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(dialogBinding.root)

            // The non-null assertion requires that any intent tagged ACTIVITY_NOTIFICATION also
            // carries a QUOTE extra; without it, onCreate throws.
            val quoteOfTheDay = intent.getStringExtra("QUOTE")!!

            dialogBinding.notificationQuotesTv.text = quoteOfTheDay
            dialogBinding.notificationCopy.setOnClickListener {
                // The safe cast yields null if the service is not a ClipboardManager, and the copy
                // then silently does nothing.
                val clipboard : ClipboardManager? = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                val clip : ClipData = ClipData.newPlainText("rumiQuotesNotification",quoteOfTheDay)
                clipboard?.setPrimaryClip(clip)
            }
            dialogBinding.notificationShare.setOnClickListener {
                // This local intent shadows the activity's intent inside the click handler.
                val intent : Intent = Intent().apply {
                    action=Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, quoteOfTheDay )
                }
                startActivity(Intent.createChooser(intent,"Rumi Quotes!"))
            }
            dialogBinding.btClose.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()

        }

        //close the drawer on back before leaving the screen
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The first back press with the drawer open only closes the drawer; a press with
                // it closed finishes the activity.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    finish()
                }
            }
        })

        drawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView

        // syncState aligns the toolbar's drawer icon with the drawer's current open or closed
        // state.
        val toggle = ActionBarDrawerToggle(this,drawerLayout,binding.appBarMain.toolbar,R.string.nav_app_bar_open_drawer_description,R.string.nav_app_bar_navigate_up_description)
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        navView.setNavigationItemSelectedListener (this)

    }



    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            R.id.action_rate -> {
                // Opens this app's own store listing through the market scheme.
                val uri = Uri.parse("market://details?id=" + packageName)

                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Without a resolving activity, startActivity would throw
                // ActivityNotFoundException, so the tap is simply consumed.
                if (intent.resolveActivity(packageManager)!=null){
                    startActivity(intent)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }



    override fun onResume() {
        super.onResume()
        //load adds
        val adRequest= AdRequest.Builder().build()
        // Loading is asynchronous, so the check below sees whatever ad an earlier load stored, not
        // normally the one requested here.
        InterstitialAd.load(this,getString(R.string.interstitial_ad_unit),adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
            }
        })

        // The counter is reset only when an ad is actually shown. For example, at 7 clicks with no
        // ad loaded, the count stays at 7 and the ad appears on the next resume that has one.
        if (ClickCounter.count>=5){
            if (interstitialAd!=null){
                interstitialAd?.show(this)
                ClickCounter.count=0
            }
        }
    }

    fun scheduleDailyReminder() {
        // Request code 0 with FLAG_IMMUTABLE gives the same PendingIntent identity on every call,
        // which the alarm manager uses to match and replace the alarm.
        val alarmIntent = Intent(this, NotificationReceiver::class.java).let { intent ->
            PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        }

        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val calendar = Calendar.getInstance()

        val currentTime = Calendar.getInstance()

        // Only hour and minute are set, so the seconds and milliseconds keep the current time's
        // values.
        calendar.set(Calendar.HOUR_OF_DAY,8)
        calendar.set(Calendar.MINUTE,5)

        // For example, opening the app at 9:00 moves the first trigger to 8:05 tomorrow, while
        // opening at 7:00 keeps 8:05 today.
        if (currentTime.after(calendar)) {
            //if the user opens the app after the specified time (8:05) then add 1 day
            calendar.add(Calendar.DATE, 1)
        }

        // Register the alarm with the system
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            alarmIntent
        )
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_favourites -> startActivity(Intent(this, FavouritesActivity::class.java))
            // Adds ExitFragment on top of the root content view without adding it to the back
            // stack.
            R.id.nav_exit -> supportFragmentManager.beginTransaction().add(android.R.id.content, ExitFragment()).commit()
        }
        // Returning false leaves the tapped item unmarked as selected in the drawer.
        return false
    }
}
