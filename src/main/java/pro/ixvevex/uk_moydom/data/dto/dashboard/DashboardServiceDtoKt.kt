/*
 * Converts service DTOs one to one, keeping input order rather than sorting by order.
 */
@file:JvmName("DashboardServiceDtoKt")

package pro.ixvevex.uk_moydom.data.dto.dashboard

import pro.ixvevex.uk_moydom.domain.models.dashboard.DashboardService

fun List<DashboardServiceDto>.toDashboardServices(): List<DashboardService> =
    map { it.toDashboardService() }
