/*
 * Tells Dagger which data-layer class backs each domain repository interface, so callers inject
 * the interface and receive the matching Impl. Each @Binds method only aliases one type to
 * another: Dagger generates no body, and the Impl must itself be obtainable from the graph, for
 * example through an @Inject constructor. The @Singleton on every binding means one shared
 * instance per component for each interface.
 */
package pro.ixvevex.uk_moydom.di

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import pro.ixvevex.uk_moydom.data.repository.AuthRepositoryImpl
import pro.ixvevex.uk_moydom.data.repository.BarriersRepositoryImpl
import pro.ixvevex.uk_moydom.data.repository.DashboardRepositoryImpl
import pro.ixvevex.uk_moydom.data.repository.HotelRepositoryImpl
import pro.ixvevex.uk_moydom.data.repository.JobsRepositoryImpl
import pro.ixvevex.uk_moydom.data.repository.MetersRepositoryImpl
import pro.ixvevex.uk_moydom.data.repository.NotificationsRepositoryImpl
import pro.ixvevex.uk_moydom.data.repository.OffersRepositoryImpl
import pro.ixvevex.uk_moydom.data.repository.PassesRepositoryImpl
import pro.ixvevex.uk_moydom.data.repository.PaymentRepositoryImpl
import pro.ixvevex.uk_moydom.data.repository.PollsRepositoryImpl
import pro.ixvevex.uk_moydom.data.repository.ServicesRepositoryImpl
import pro.ixvevex.uk_moydom.domain.meter.MetersRepository
import pro.ixvevex.uk_moydom.domain.repository.AuthRepository
import pro.ixvevex.uk_moydom.domain.repository.BarriersRepository
import pro.ixvevex.uk_moydom.domain.repository.DashboardRepository
import pro.ixvevex.uk_moydom.domain.repository.HotelRepository
import pro.ixvevex.uk_moydom.domain.repository.JobsRepository
import pro.ixvevex.uk_moydom.domain.repository.NotificationsRepository
import pro.ixvevex.uk_moydom.domain.repository.OffersRepository
import pro.ixvevex.uk_moydom.domain.repository.PassesRepository
import pro.ixvevex.uk_moydom.domain.repository.PaymentRepository
import pro.ixvevex.uk_moydom.domain.repository.PollsRepository
import pro.ixvevex.uk_moydom.domain.repository.ServicesRepository

@Module
interface RepositoryModule {
    /**
     * The scope sits on the binding, so the interface resolves to one cached instance even if the
     * Impl class itself carries no scope.
     */
    @Binds
    @Singleton
    fun bindsAuthRepository(impl: AuthRepositoryImpl): AuthRepository

    @Binds
    @Singleton
    fun bindsDashboardRepository(impl: DashboardRepositoryImpl): DashboardRepository

    @Binds
    @Singleton
    fun bindsJobsRepository(impl: JobsRepositoryImpl): JobsRepository

    /**
     * MetersRepository is imported from domain.meter rather than domain.repository; the binding
     * works the same way.
     */
    @Binds
    @Singleton
    fun bindsMetersRepository(impl: MetersRepositoryImpl): MetersRepository

    /**
     * The method name is singular but the bound type is OffersRepository; only the types matter to
     * Dagger.
     */
    @Binds
    @Singleton
    fun bindsOfferRepository(impl: OffersRepositoryImpl): OffersRepository

    @Binds
    @Singleton
    fun bindsPaymentRepository(impl: PaymentRepositoryImpl): PaymentRepository

    @Binds
    @Singleton
    fun bindsHotelRepository(impl: HotelRepositoryImpl): HotelRepository

    @Binds
    @Singleton
    fun bindsPollsRepository(impl: PollsRepositoryImpl): PollsRepository

    @Binds
    @Singleton
    fun bindsBarriersRepository(impl: BarriersRepositoryImpl): BarriersRepository

    @Binds
    @Singleton
    fun bindsNotificationsRepository(impl: NotificationsRepositoryImpl): NotificationsRepository

    @Binds
    @Singleton
    fun bindsServicesRepository(impl: ServicesRepositoryImpl): ServicesRepository

    @Binds
    @Singleton
    fun bindsPassesRepository(impl: PassesRepositoryImpl): PassesRepository
}
