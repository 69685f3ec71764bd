/*
 * Builds the network layer for Dagger: one WebService and one OkHttpClient are created from the
 * application context, and every API service provider receives that same pair through its
 * constructor. Because each provider is @Singleton, all the services share one client and one web
 * service within the component. Return types are inferred from the expressions, and Dagger keys
 * each binding on that inferred type, so changing what a constructor or getInstance returns
 * changes which injection sites resolve.
 */
package pro.ixvevex.uk_moydom.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import okhttp3.OkHttpClient
import pro.ixvevex.uk_moydom.data.api.AuthApiService
import pro.ixvevex.uk_moydom.data.api.BarriersApiService
import pro.ixvevex.uk_moydom.data.api.DashboardApiService
import pro.ixvevex.uk_moydom.data.api.HotelApiService
import pro.ixvevex.uk_moydom.data.api.MetersApiService
import pro.ixvevex.uk_moydom.data.api.NotificationsApiService
import pro.ixvevex.uk_moydom.data.api.PassesApiService
import pro.ixvevex.uk_moydom.data.api.PaymentApiService
import pro.ixvevex.uk_moydom.data.api.PollsApiService
import pro.ixvevex.uk_moydom.data.api.RatingApiService
import pro.ixvevex.uk_moydom.data.api.ServicesApiService
import pro.ixvevex.uk_moydom.data.api.TreatmentsApiService
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService

@Module
class ApiModule {
    /**
     * Built from the application context, which lives as long as the process and so matches the
     * singleton lifetime.
     */
    @Singleton
    @Provides
    fun provideWebService(
        @ApplicationContext context: Context,
    ) = WebService(context)

    /**
     * The services ask for an OkHttpClient, so this binding only satisfies them while
     * WebHttpClient.getInstance returns that type; the instance comes from WebHttpClient rather
     * than being constructed here.
     */
    @Singleton
    @Provides
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
    ) = WebHttpClient.getInstance(context)

    /**
     * Dagger ignores the method name and binds the TreatmentsApiService type, so this provider's
     * name has no effect on injection.
     */
    @Singleton
    @Provides
    fun provideJobsApiService(
        webService: WebService,
        okhttp: OkHttpClient,
    ) = TreatmentsApiService(webService, okhttp)

    @Singleton
    @Provides
    fun provideMetersApiService(
        webService: WebService,
        okhttp: OkHttpClient,
    ) = MetersApiService(webService, okhttp)

    @Singleton
    @Provides
    fun providePaymentApiService(
        webService: WebService,
        okhttp: OkHttpClient,
    ) = PaymentApiService(webService, okhttp)

    @Singleton
    @Provides
    fun provideHotelApiService(
        webService: WebService,
        okhttp: OkHttpClient,
    ) = HotelApiService(webService, okhttp)

    @Singleton
    @Provides
    fun providePollsApiService(
        webService: WebService,
        okhttp: OkHttpClient,
    ) = PollsApiService(webService, okhttp)

    @Singleton
    @Provides
    fun provideRatingApiService(
        webService: WebService,
        okhttp: OkHttpClient,
    ) = RatingApiService(webService, okhttp)

    @Singleton
    @Provides
    fun provideBarriersApiService(
        webService: WebService,
        okhttp: OkHttpClient,
    ) = BarriersApiService(webService, okhttp)

    @Singleton
    @Provides
    fun provideNotificationsApiService(
        webService: WebService,
        okhttp: OkHttpClient,
    ) = NotificationsApiService(webService, okhttp)

    @Singleton
    @Provides
    fun provideServicesApiService(
        webService: WebService,
        okhttp: OkHttpClient,
    ) = ServicesApiService(webService, okhttp)

    @Singleton
    @Provides
    fun provideDashboardApiService(
        webService: WebService,
        okhttp: OkHttpClient,
    ) = DashboardApiService(webService, okhttp)

    @Singleton
    @Provides
    fun provideAuthApiService(
        webService: WebService,
        okhttp: OkHttpClient,
    ) = AuthApiService(webService, okhttp)

    @Singleton
    @Provides
    fun providePassesApiService(
        webService: WebService,
        okhttp: OkHttpClient,
    ) = PassesApiService(webService, okhttp)
}
