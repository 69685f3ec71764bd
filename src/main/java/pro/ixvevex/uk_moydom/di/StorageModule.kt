/*
 * Provides local storage objects: the app's default SharedPreferences is created once and handed
 * to FirebaseTokenStorage and GoLoginStorage, while LatestRatingDateStorage is built from the
 * context instead.
 */
package pro.ixvevex.uk_moydom.di

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import pro.ixvevex.uk_moydom.data.storage.FirebaseTokenStorage
import pro.ixvevex.uk_moydom.data.storage.GoLoginStorage
import pro.ixvevex.uk_moydom.data.storage.LatestRatingDateStorage

@Module
class StorageModule {
    @Singleton
    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context) = PreferenceManager.getDefaultSharedPreferences(context)

    @Singleton
    @Provides
    fun provideLatestRatingDateStorage(@ApplicationContext context: Context) = LatestRatingDateStorage(context)

    /**
     * Receives the singleton SharedPreferences above, so this storage and GoLoginStorage read and
     * write the same preference file.
     */
    @Singleton
    @Provides
    fun provideFirebaseTokenStorage(sharedPreferences: SharedPreferences) = FirebaseTokenStorage(sharedPreferences)

    @Singleton
    @Provides
    fun provideGoLoginStorage(sharedPreferences: SharedPreferences) = GoLoginStorage(sharedPreferences)
}
