#!/usr/bin/env bash
# Stand-in for the databases this plug-in talks to: Debian's MariaDB serves the stats database and
# the server-log database that the code names. Installs mariadb-server when missing, starts it when
# it is not running, and applies databases.sql (idempotent).
set -eu
here=$(cd "$(dirname "$0")" && pwd)
if ! command -v mariadbd >/dev/null 2>&1 && ! command -v mysqld >/dev/null 2>&1; then
	apt-get update -q
	DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
	mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
	(mysqld_safe >/dev/null 2>&1 &)
	for i in $(seq 1 60); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
fi
mariadb < "$here/databases.sql"
