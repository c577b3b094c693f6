#!/usr/bin/env python3
"""Stands in for every server the app talks to: remote config, football data, the CMS and its
events, broadcasters, ticketing, notification tags, analytics, the video gateway, the live-stream
("is live") API, the fan's profile and sign-in (SSO and the auth provider).

Python 3 standard library only. Start: python3 stubs/server.py [port]  (port 8089 by default).
Each server has its own path prefix, the one its base-URL setting names (see PREFIXES). The data
is read from stubs/data/*.json; dates there are offsets in days from today, so fixtures, the live
match and tickets stay current. What the app sends (votes, ticket transfers, tags, analytics
events, profile changes) is kept in memory while the server runs.

Sign-in here is a plain stand-in, not an identity service: the login page sends the browser
straight back to the app's redirect URI with a code and the same state, and the tokens are
unsigned JWT-shaped strings. The video gateway entitles no stream: it answers
authentication_required without a fan's token and incorrect_entitlement with one.
"""
import base64
import datetime as dt
import json
import os
import random
import re
import struct
import sys
import threading
import time
import uuid
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit, unquote

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data')


def load(name):
    with open(os.path.join(DATA, name), encoding='utf-8') as f:
        return json.load(f)


FOOTBALL = load('football.json')
CMS = load('cms.json')
CONFIG = load('remote-config.json')
SERVICES = load('services.json')
LOCK = threading.RLock()


class HttpError(Exception):
    def __init__(self, status, body=None):
        super().__init__(status)
        self.status, self.body = status, body


def not_found(what='not found'):
    return HttpError(404, {'error': {'code': 'not_found'}, 'message': what})


# ---------------------------------------------------------------- time

def utcnow():
    return dt.datetime.now(dt.timezone.utc).replace(microsecond=0)


def at_day(day, hhmm='12:00'):
    h, m = (int(x) for x in hhmm.split(':'))
    today = utcnow().date() + dt.timedelta(days=day)
    return dt.datetime(today.year, today.month, today.day, h, m, tzinfo=dt.timezone.utc)


def iso(d):
    return d.strftime('%Y-%m-%dT%H:%M:%SZ')


def parse_day(value):
    """A date or date-time query value as a datetime in UTC (a bare date is its midnight)."""
    value = value.strip().replace(' ', '+')
    try:
        if len(value) == 10:
            return dt.datetime.fromisoformat(value).replace(tzinfo=dt.timezone.utc)
        d = dt.datetime.fromisoformat(value.replace('Z', '+00:00'))
        return d if d.tzinfo else d.replace(tzinfo=dt.timezone.utc)
    except ValueError:
        raise HttpError(400, {'error': {'code': 'bad_date'}, 'message': value})


# ---------------------------------------------------------------- placeholder images

def png(rgb, size=64):
    raw = b''.join(b'\x00' + bytes(rgb) * size for _ in range(size))

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


def image_colour(name):
    """Club colours for the club's own images, a colour of its own for any other name."""
    if name.startswith(('crest-t90', 'crest-t13771', 'crest-t19587', 'crest-t7601', 'player-', 'shop-')):
        return (108, 29, 69)
    h = zlib.crc32(name.encode())
    return (64 + h % 160, 64 + (h >> 8) % 160, 64 + (h >> 16) % 160)


# ---------------------------------------------------------------- football

SEASON = FOOTBALL['season']
TEAMS = FOOTBALL['teams']
COMPS = {c['id']: c for c in FOOTBALL['competitions']}
SQUADS = FOOTBALL['squads']
MATCHES = {m['id']: m for m in FOOTBALL['matches']}
CLUB_TEAMS = set(SQUADS)
POSITIONS = ['Goalkeeper'] * 2 + ['Defender'] * 6 + ['Midfielder'] * 6 + ['Forward'] * 4
STARTERS = [0, 2, 3, 4, 5, 8, 9, 10, 11, 14, 15]
BENCH = [1, 6, 12, 16, 13]


def crest(team_id):
    return {'DEFAULT': '/img/crest-%s.png' % team_id}


def team_players(team_id):
    """The club's squads come from the data; other teams get a made-up squad of 18."""
    if team_id in SQUADS:
        return SQUADS[team_id]
    if team_id not in TEAMS:
        raise not_found('team ' + team_id)
    rnd = random.Random(team_id)
    names = FOOTBALL['opponentNames']
    base = int(re.sub(r'\D', '', team_id) or 0) * 100
    numbers = [1, 13, 2, 3, 4, 5, 6, 15, 8, 10, 14, 16, 18, 20, 9, 7, 11, 19]
    return [{'id': base + i + 1, 'first': rnd.choice(names['first'][:20] + names['first'][30:]), 'last': rnd.choice(names['last']),
             'number': numbers[i], 'position': POSITIONS[i], 'height': round(rnd.uniform(1.68, 1.94), 2)} for i in range(18)]


def kickoff(m):
    if m['status'] == 'live':
        return utcnow().replace(second=0) - dt.timedelta(minutes=m.get('kickoffMinutesAgo', m.get('minute', 0)))
    return at_day(m['day'], m.get('time', '15:00'))


def played_minute(m):
    if m['status'] == 'result':
        return 90
    if m['status'] == 'live':
        return m.get('minute', 1)
    return None


def match_detail(m):
    """Line-ups, events, commentary and stats of a played or live match, the same at each call."""
    minute = played_minute(m)
    if minute is None:
        return None
    rnd = random.Random(m['id'])
    sides = {}
    for side, idx in (('home', 0), ('away', 1)):
        squad = team_players(m[side])
        starters = [squad[i] for i in STARTERS if i < len(squad)]
        bench = [squad[i] for i in BENCH if i < len(squad)]
        sides[side] = {'team': m[side], 'starters': starters, 'bench': bench, 'goals': m['score'][idx], 'ht': m['ht'][idx],
                       'mins': {p['id']: [0, minute] for p in starters}, 'goal': {}, 'assist': {}, 'yellow': {}}
    events = []
    for side, s in sides.items():
        outfield = [p for p in s['starters'] if p['position'] != 'Goalkeeper']
        weights = [4 if p['position'] == 'Forward' else 2 if p['position'] == 'Midfielder' else 1 for p in outfield]
        second_half_room = max(minute - 46, 0)
        for g in range(s['goals']):
            first = g < s['ht']
            at = rnd.randint(2, 44) if first else 46 + (rnd.randint(0, second_half_room) if second_half_room else 0)
            scorer = rnd.choices(outfield, weights)[0]
            assist = rnd.choice([p for p in outfield if p is not scorer] + [None])
            s['goal'][scorer['id']] = s['goal'].get(scorer['id'], 0) + 1
            if assist:
                s['assist'][assist['id']] = s['assist'].get(assist['id'], 0) + 1
            events.append((at, 'Goal', side, {'goalDetails': {'player': pdet(scorer), 'type': 'Goal', 'assistPlayer': pdet(assist) if assist else None}}))
        if minute > 30:
            booked = rnd.choice(outfield)
            at = rnd.randint(20, min(minute, 88))
            s['yellow'][booked['id']] = 1
            events.append((at, 'Yellow Card', side, {'bookingDetails': {'player': pdet(booked), 'type': 'Yellow Card'}}))
        for k, at in enumerate((62, 74)):
            if minute >= at and k < len(s['bench']) - 1:
                off = [p for p in s['starters'] if p['position'] in ('Forward', 'Midfielder')][-1 - k]
                on = s['bench'][k + 2] if k + 2 < len(s['bench']) else s['bench'][k]
                s['mins'][off['id']][1] = at
                s['mins'][on['id']] = [at, minute]
                events.append((at, 'Substitution', side, {'substitutionDetails': {'playerSubOff': pdet(off), 'playerSubOn': pdet(on), 'reason': 'Tactical'}}))
    events.append((0, 'Kick Off', None, {}))
    if minute > 45:
        events += [(45, 'Half Time', None, {}), (46, 'Second Half Start', None, {})]
    if m['status'] == 'result':
        events.append((90, 'Full Time', None, {}))
    order = {'Kick Off': 0, 'Half Time': 2, 'Second Half Start': 3, 'Full Time': 4}
    events.sort(key=lambda e: (e[0], order.get(e[1], 1)))
    return {'minute': minute, 'sides': sides, 'events': events, 'rnd': random.Random(m['id'] * 7)}


def pdet(p):
    return {'playerId': p['id'], 'firstName': p['first'], 'lastName': p['last'], 'known': p.get('known'),
            'imageUrl': '/img/player-%d.png' % p['id']}


def event_json(m, e):
    at, kind, side, extra = e
    start = kickoff(m)
    stamp = start + dt.timedelta(minutes=at + (15 if at > 45 else 0))
    out = {'time': "%d'" % at, 'type': kind, 'eventTimestamp': iso(stamp), 'period': 'First Half' if at <= 45 else 'Second Half',
           'minute': at, 'second': 0, 'optaMinute': at, 'teamId': m[side] if side else None,
           'goalDetails': None, 'missedPenaltyDetails': None, 'bookingDetails': None, 'substitutionDetails': None}
    out.update(extra)
    return out


def player_match_stats(p, s, rnd, minutes):
    played = max(minutes[1] - minutes[0], 0)
    passes = int(played * rnd.uniform(0.35, 0.7))
    stats = {'minutesPlayed': played, 'goals': s['goal'].get(p['id'], 0), 'goalAssists': s['assist'].get(p['id'], 0),
             'passes': passes, 'accuratePasses': int(passes * rnd.uniform(0.7, 0.92)), 'touches': passes + rnd.randint(5, 20),
             'tackles': rnd.randint(0, 4), 'duelsWon': rnd.randint(0, 6), 'duelsLost': rnd.randint(0, 5),
             'interceptions': rnd.randint(0, 3), 'clearances': rnd.randint(0, 5) if p['position'] == 'Defender' else 0,
             'foulsCommitted': rnd.randint(0, 2), 'yellowCards': s['yellow'].get(p['id'], 0), 'redCard': 0,
             'shotsOnTarget': s['goal'].get(p['id'], 0) + (rnd.randint(0, 2) if p['position'] != 'Goalkeeper' else 0),
             'shotsOffTarget': rnd.randint(0, 2) if p['position'] != 'Goalkeeper' else 0, 'offsides': rnd.randint(0, 1) if p['position'] == 'Forward' else 0}
    stats['tacklesWon'] = rnd.randint(0, stats['tackles'])
    if p['position'] == 'Goalkeeper':
        stats['saves'] = rnd.randint(1, 6)
    return stats


def team_match_stats(m, d, side):
    s = d['sides'][side]
    rnd = random.Random('%d%s' % (m['id'], side))
    home_possession = random.Random(m['id']).randint(38, 62)
    possession = home_possession if side == 'home' else 100 - home_possession
    on_target = s['goals'] + rnd.randint(1, 5)
    off_target = rnd.randint(2, 8)
    passes = possession * 6 + rnd.randint(0, 40)
    tackles = rnd.randint(10, 25)
    return {'formation': '442', 'possession': float(possession), 'shotsOnGoal': on_target + off_target, 'shotsOnTarget': on_target,
            'shotsOffTarget': off_target, 'attemptsInsideBox': on_target + off_target - 3 if on_target + off_target > 3 else 1,
            'attemptsOutsideBox': 3 if on_target + off_target > 3 else 0, 'leftFootShots': off_target // 2,
            'rightFootShots': on_target, 'headerShots': rnd.randint(0, 3), 'cornersTaken': rnd.randint(1, 9), 'tackles': tackles,
            'tacklesWon': tackles - rnd.randint(2, 8), 'interceptions': rnd.randint(4, 14), 'clearances': rnd.randint(8, 30),
            'duelsWon': rnd.randint(30, 55), 'duelsLost': rnd.randint(30, 55), 'passes': passes,
            'accuratePasses': int(passes * rnd.uniform(0.7, 0.88)), 'longBalls': rnd.randint(20, 60), 'crosses': rnd.randint(5, 25),
            'finalThirdPassesSuccessful': rnd.randint(40, 120), 'touches': passes + rnd.randint(100, 200), 'offsides': rnd.randint(0, 4),
            'freeKicksWon': rnd.randint(5, 15), 'freeKicksConceded': rnd.randint(5, 15), 'penaltiesWon': 0,
            'teamYellowCards': len(s['yellow']), 'teamRedCards': 0, 'goals': s['goals']}


def api_match(m, images=True, summary=False):
    comp = COMPS[m['comp']]
    d = None if summary else match_detail(m)
    start = kickoff(m)
    minute = played_minute(m)
    period = {'fixture': 'PreMatch', 'postponed': 'Postponed', 'result': 'Full Time'}.get(m['status'])
    if m['status'] == 'live':
        period = 'Second Half' if minute > 45 else 'First Half'
    managers = FOOTBALL['managers']
    officials = FOOTBALL['officials']
    ref = officials[m['id'] % len(officials)]

    def team(side):
        tid = m[side]
        t = TEAMS[tid]
        idx = 0 if side == 'home' else 1
        scored = 'score' in m
        out = {'id': tid, 'name': t['name'], 'shortName': t['shortName'], 'abbreviation': t['abbreviation'],
               'imageUrls': crest(tid) if images else {}, 'score': m['score'][idx] if scored else None,
               'halfTimeScore': m['ht'][idx] if scored and (minute or 0) > 45 else None, 'penaltyScore': None,
               'ninetyScore': m['score'][idx] if m['status'] == 'result' else None, 'extraScore': None, 'players': [],
               'managers': [{'id': 9000 + i, 'type': 'Manager', 'firstName': mg[0], 'lastName': mg[1]}
                            for i, mg in enumerate([managers[tid]] if tid in managers else [])],
               'teamStats': None}
        if d:
            s = d['sides'][side]
            rnd = random.Random('%d%s' % (m['id'], tid))
            lineup = [(p, 'Start') for p in s['starters']] + [(p, 'Sub') for p in s['bench']]
            out['players'] = [{'id': p['id'], 'firstName': p['first'], 'lastName': p['last'], 'known': p.get('known'),
                               'shirtNumber': p['number'], 'status': status,
                               'position': ('Striker' if p['position'] == 'Forward' else p['position']) if status == 'Start' else 'Substitute',
                               'captain': bool(p.get('captain')), 'imageUrl': '/img/player-%d.png' % p['id'] if images else None,
                               'playerStats': player_match_stats(p, s, rnd, s['mins'].get(p['id'], [0, 0]))}
                              for p, status in lineup]
            out['teamStats'] = team_match_stats(m, d, side)
        return out

    return {'id': 'g%d' % m['id'], 'feedMatchId': m['id'], 'status': m['status'], 'date': iso(start),
            'competitionId': comp['id'], 'competition': comp['name'], 'seasonId': SEASON['id'], 'season': SEASON['name'],
            'round': m['round'], 'roundType': 'Round', 'type': 'Regular', 'leg': None, 'minute': minute if m['status'] == 'live' else None,
            'period': period, 'venue': TEAMS[m['home']]['venue'], 'homeTeam': team('home'), 'awayTeam': team('away'),
            'events': [event_json(m, e) for e in d['events']] if d else [],
            'broadcasters': [{'id': 'bc-%d' % i, 'name': n, 'logos': {'DEFAULT': '/img/bc-%d.png' % i}, 'source': 'PULSE'}
                             for i, n in enumerate(match_broadcasters(m))],
            'officials': [{'id': 7000 + m['id'] % len(officials), 'name': '%s %s' % tuple(ref), 'type': 'Main', 'referee': True}]}


def commentary(m):
    d = match_detail(m)
    entries = []
    if d:
        rnd = d['rnd']
        names = {}
        for s in d['sides'].values():
            for p in s['starters'] + s['bench']:
                names[p['id']] = '%s %s' % (p['first'], p['last'])
        teams = {side: TEAMS[m[side]]['name'] for side in ('home', 'away')}
        items = [(0, 'lineup', 'Line-ups are announced and players are warming up.', None, None),
                 (0, 'start', 'The match is under way.', None, None)]
        for at, kind, side, extra in d['events']:
            if kind == 'Goal':
                g = extra['goalDetails']
                who = g['player']['playerId']
                text = 'Goal! %s scores for %s.' % (names[who], teams[side])
                if g['assistPlayer']:
                    text += ' Assisted by %s.' % names[g['assistPlayer']['playerId']]
                items.append((at, 'goal', text, who, g['assistPlayer']['playerId'] if g['assistPlayer'] else None))
            elif kind == 'Yellow Card':
                who = extra['bookingDetails']['player']['playerId']
                items.append((at, 'yellow card', '%s (%s) is shown the yellow card.' % (names[who], teams[side]), who, None))
            elif kind == 'Substitution':
                sub = extra['substitutionDetails']
                on, off = sub['playerSubOn']['playerId'], sub['playerSubOff']['playerId']
                items.append((at, 'substitution', 'Substitution, %s. %s replaces %s.' % (teams[side], names[on], names[off]), on, off))
            elif kind == 'Half Time':
                items.append((45, 'end 1', 'First half ends.', None, None))
            elif kind == 'Full Time':
                items.append((90, 'end 2', 'Match ends.', None, None))
        for at in sorted(rnd.sample(range(3, d['minute'] + 1), min(6, max(d['minute'] - 3, 0)))):
            side = rnd.choice(['home', 'away'])
            p = rnd.choice(d['sides'][side]['starters'][1:])
            kind, text = rnd.choice([('corner', 'Corner, %s. Conceded by the defence.'), ('miss', 'Attempt missed by %s player.'),
                                     ('attempt saved', 'Attempt saved. A shot from outside the box for %s.'),
                                     ('free kick won', 'Foul won by a %s player.'), ('offside', 'Offside, %s.')])
            items.append((at, kind, text % teams[side], p['id'], None))
        items.sort(key=lambda i: i[0])
        for at, kind, text, who, other in reversed(items):
            entries.append({'comment': text, 'time': "%d'" % at if kind not in ('lineup',) else None, 'period': 1 if at <= 45 else 2,
                            'type': kind, 'playerId': who, 'headshotImageUrl': '/img/player-%d.png' % who if who else None,
                            'secondaryPlayerId': other, 'secondaryHeadshotImageUrl': '/img/player-%d.png' % other if other else None})
    home, away = TEAMS[m['home']], TEAMS[m['away']]
    return {'feedMatchId': m['id'], 'competitionId': m['comp'], 'competitionName': COMPS[m['comp']]['name'],
            'homeTeamName': home['name'], 'homeTeamId': m['home'], 'homeTeamImageUrls': crest(m['home']),
            'homeScore': m['score'][0] if 'score' in m else None, 'awayTeamName': away['name'], 'awayTeamId': m['away'],
            'awayTeamImageUrls': crest(m['away']), 'awayScore': m['score'][1] if 'score' in m else None, 'commentaryEntries': entries}


def season_ok(q_seasons):
    return not q_seasons or str(SEASON['id']) in q_seasons


def results(comp_ids=None):
    return sorted((m for m in MATCHES.values() if m['status'] == 'result' and (not comp_ids or m['comp'] in comp_ids)), key=kickoff)


def table(comp_id):
    comp = COMPS[comp_id]
    ids = sorted({m['home'] for m in MATCHES.values() if m['comp'] == comp_id} | {m['away'] for m in MATCHES.values() if m['comp'] == comp_id})
    rows = {t: {k + s: 0 for k in ('points', 'played', 'won', 'lost', 'drawn', 'goalsFor', 'goalsAgainst') for s in ('', 'Home', 'Away')} for t in ids}
    for m in results([comp_id]):
        for side, other, sfx in (('home', 'away', 'Home'), ('away', 'home', 'Away')):
            r = rows[m[side]]
            gf, ga = m['score'][0 if side == 'home' else 1], m['score'][1 if side == 'home' else 0]
            key = 'won' if gf > ga else 'lost' if gf < ga else 'drawn'
            pts = 3 if gf > ga else 1 if gf == ga else 0
            for s in ('', sfx):
                r['played' + s] += 1
                r[key + s] += 1
                r['points' + s] += pts
                r['goalsFor' + s] += gf
                r['goalsAgainst' + s] += ga

    def rank(sfx):
        return sorted(ids, key=lambda t: (-rows[t]['points' + sfx], -(rows[t]['goalsFor' + sfx] - rows[t]['goalsAgainst' + sfx]),
                                          -rows[t]['goalsFor' + sfx], TEAMS[t]['name']))
    for sfx in ('', 'Home', 'Away'):
        for pos, t in enumerate(rank(sfx), 1):
            rows[t]['position' + sfx] = pos
    played_rounds = max([m['round'] for m in results([comp_id])] or [0])
    order = rank('')
    return {'id': 'table-%d-%d' % (comp_id, SEASON['id']), 'competitionId': comp_id, 'seasonId': SEASON['id'],
            'competition': {'competitionName': comp['name'], 'seasonName': SEASON['name'], 'round': played_rounds,
                            'qualifications': [{'type': 'promotion', 'teamId': order[0], 'reason': 'Champions'},
                                               {'type': 'relegation', 'teamId': order[-1], 'reason': 'Relegation'}]},
            'groups': [{'name': comp['name'], 'matchDay': played_rounds,
                        'teams': [dict({'teamId': t, 'name': TEAMS[t]['name'], 'shortName': TEAMS[t]['shortName'],
                                        'abbreviation': TEAMS[t]['abbreviation'], 'imageUrls': crest(t)}, **rows[t]) for t in order]}]}


def form(team_id, comp_ids, max_n, images):
    out = []
    for m in reversed(results(comp_ids)):
        if team_id not in (m['home'], m['away']):
            continue
        home = m['home'] == team_id
        gf, ga = (m['score'][0], m['score'][1]) if home else (m['score'][1], m['score'][0])

        def t(side, idx):
            tid = m[side]
            return {'id': tid, 'name': TEAMS[tid]['name'], 'shortName': TEAMS[tid]['shortName'], 'abbreviation': TEAMS[tid]['abbreviation'],
                    'imageUrls': crest(tid) if images else {}, 'score': m['score'][idx], 'halfTimeScore': m['ht'][idx]}
        out.append({'matchId': m['id'], 'competition': {'id': m['comp'], 'name': COMPS[m['comp']]['name']},
                    'homeTeam': t('home', 0), 'awayTeam': t('away', 1), 'venue': TEAMS[m['home']]['venue'], 'home': home,
                    'result': 'W' if gf > ga else 'L' if gf < ga else 'D', 'date': iso(kickoff(m))})
        if max_n and len(out) >= max_n:
            break
    return out


def season_player_stats(team_id, comp_id):
    """Sums each player's match stats over the team's results in the competition."""
    totals = {}
    for m in results([comp_id] if comp_id else None):
        if team_id not in (m['home'], m['away']):
            continue
        side = 'home' if m['home'] == team_id else 'away'
        conceded = m['score'][1 if side == 'home' else 0]
        for p in api_match(m)['homeTeam' if side == 'home' else 'awayTeam']['players']:
            st = p['playerStats']
            t = totals.setdefault(p['id'], {})
            mins = st['minutesPlayed']
            started = p['status'] == 'Start'
            add = {'appearances': 1 if mins else 0, 'gamesPlayed': 1 if mins else 0, 'starts': 1 if started else 0,
                   'subOns': 1 if not started and mins else 0, 'subOffs': 1 if started and mins < 90 else 0, 'minutesPlayed': mins,
                   'goals': st['goals'], 'goalAssists': st['goalAssists'], 'attemptedAssists': st['goalAssists'] + st['passes'] // 25,
                   'passes': st['passes'], 'passesSuccessful': st['accuratePasses'], 'passesUnsuccessful': st['passes'] - st['accuratePasses'],
                   'longPassesSuccessful': st['accuratePasses'] // 8, 'longPassesUnsuccessful': (st['passes'] - st['accuratePasses']) // 3,
                   'shots': st['shotsOnTarget'] + st['shotsOffTarget'], 'onTargetShots': st['shotsOnTarget'],
                   'offTargetShots': st['shotsOffTarget'], 'tackles': st['tackles'], 'tacklesWon': st['tacklesWon'],
                   'tacklesLost': st['tackles'] - st['tacklesWon'], 'interceptions': st['interceptions'],
                   'totalClearances': st['clearances'], 'blocks': st['clearances'] // 3, 'yellowCards': st['yellowCards'],
                   'totalRedCards': 0, 'totalFoulsConceded': st['foulsCommitted'], 'totalFoulsWon': st['duelsWon'] // 3,
                   'touches': st['touches'], 'touchesInOppositionBox': st['shotsOnTarget'] + st['shotsOffTarget'],
                   'throughBalls': st['goalAssists'], 'headedGoals': 0, 'penaltyGoals': 0, 'setPieceGoals': 0, 'offsides': st['offsides']}
            if p['position'] == 'Goalkeeper' and mins:
                add.update(goalKeeperSaves=st.get('saves', 0), goalKeeperCleanSheets=1 if conceded == 0 else 0,
                           goalKeeperCatches=st.get('saves', 0) // 2, goalKeeperPunches=1, penaltiesFaced=0, penaltySaves=0,
                           goalsConceded=conceded, penaltyGoalsConceded=0)
            for k, v in add.items():
                t[k] = t.get(k, 0) + v
    for t in totals.values():
        t['goalConversion'] = round(100.0 * t['goals'] / t['shots'], 1) if t.get('shots') else 0.0
    return totals


def api_team_players(team_id, comp_id):
    totals = season_player_stats(team_id, comp_id)
    out = []
    for p in team_players(team_id):
        out.append({'playerId': str(p['id']), 'teamId': team_id, 'competitionId': comp_id, 'seasonId': SEASON['id'],
                    'onLoan': bool(p.get('onLoan')), 'firstName': p['first'], 'lastName': p['last'], 'known': p.get('known'),
                    'height': p.get('height'), 'shirtNumber': p['number'], 'position': p['position'],
                    'stats': totals.get(p['id'], {'appearances': 0, 'minutesPlayed': 0, 'goals': 0}),
                    'playerImageUrls': {'DEFAULT': '/img/player-%d.png' % p['id']}, 'teamImageUrls': crest(team_id)})
    return out


def api_team_stats(team_id, comp_id):
    played = [m for m in results([comp_id]) if team_id in (m['home'], m['away'])]
    s = {}
    for m in played:
        side = 'home' if m['home'] == team_id else 'away'
        ts = team_match_stats(m, match_detail(m), side)
        conceded = m['score'][1 if side == 'home' else 0]
        add = {'gamesPlayed': 1, 'goals': ts['goals'], 'goalsConceded': conceded, 'cleanSheets': 1 if conceded == 0 else 0,
               'shots': ts['shotsOnTarget'] + ts['shotsOffTarget'], 'onTargetShots': ts['shotsOnTarget'], 'offTargetShots': ts['shotsOffTarget'],
               'passes': ts['passes'], 'passesSuccessful': ts['accuratePasses'], 'passesUnsuccessful': ts['passes'] - ts['accuratePasses'],
               'longPassesSuccessful': ts['longBalls'] // 2, 'longPassesUnsuccessful': ts['longBalls'] - ts['longBalls'] // 2,
               'tackleWon': ts['tacklesWon'], 'tackleLost': ts['tackles'] - ts['tacklesWon'], 'interceptions': ts['interceptions'],
               'clearances': ts['clearances'], 'blocks': ts['clearances'] // 4, 'foulsWon': ts['freeKicksWon'],
               'foulsConceded': ts['freeKicksConceded'], 'yellowCards': ts['teamYellowCards'], 'redCards': 0, 'penaltyGoals': 0,
               'setPiecesGoals': 0, 'headedGoals': 0, 'ownGoalsAccrued': 0, 'cornersTaken': ts['cornersTaken'], 'offsides': ts['offsides'],
               'possession_sum': ts['possession'], 'crosses_sum': ts['crosses']}
        for k, v in add.items():
            s[k] = s.get(k, 0) + v
    n = len(played) or 1
    s.setdefault('gamesPlayed', 0)
    s['possession'] = round(s.pop('possession_sum', 0) / n, 1)
    crosses = s.pop('crosses_sum', 0)
    s['crossingAccuracy'] = round(100.0 * (crosses // 4) / crosses, 1) if crosses else 0.0
    s['passAccuracy'] = round(100.0 * s.get('passesSuccessful', 0) / s['passes'], 1) if s.get('passes') else 0.0
    tk = s.get('tackleWon', 0) + s.get('tackleLost', 0)
    s['tackleSuccess'] = round(100.0 * s.get('tackleWon', 0) / tk, 1) if tk else 0.0
    s['goalConversion'] = round(100.0 * s.get('goals', 0) / s['shots'], 1) if s.get('shots') else 0.0
    s['shootingAccuracy'] = round(100.0 * s.get('onTargetShots', 0) / s['shots'], 1) if s.get('shots') else 0.0
    return [{'id': 'stats-%s-%d-%d' % (team_id, comp_id, SEASON['id']), 'teamId': team_id, 'competitionId': comp_id,
             'seasonId': SEASON['id'], 'name': TEAMS[team_id]['name'], 'stats': s}]


def team_comp(team_id):
    for m in MATCHES.values():
        if team_id in (m['home'], m['away']):
            return m['comp']
    return None


def api_team(team_id):
    t = TEAMS[team_id]
    return {'teamId': team_id, 'name': t['name'], 'shortName': t['shortName'], 'abbreviation': t['abbreviation'],
            'domesticLeague': {'competitionId': team_comp(team_id), 'seasonId': SEASON['id']}, 'imageUrls': crest(team_id)}


def page_of(items, q, size_key='size', default_size=None):
    page = q_int(q, 'page', 0)
    size = q_int(q, size_key, default_size)
    if not size:
        return items
    return items[page * size:(page + 1) * size]


def q_int(q, key, default=None):
    v = q.get(key)
    if not v or v[-1] in ('', 'null'):
        return default
    try:
        return int(v[-1])
    except ValueError:
        raise HttpError(400, {'error': {'code': 'bad_parameter'}, 'message': key})


def q_list(q, key):
    """Repeated keys (a=1&a=2) and comma lists (a=1,2) alike."""
    return [x for v in q.get(key, []) for x in v.split(',') if x]


def q_one(q, key, default=None):
    v = q.get(key)
    return v[-1] if v else default


def sort_matches(items, sort):
    desc = (sort or 'date').startswith('-')
    return sorted(items, key=kickoff, reverse=desc)


def football(method, path, q, body, headers):
    images = q_one(q, 'images', 'true') != 'false'
    if path == 'v1/matches':
        statuses, teams = q_list(q, 'status'), q_list(q, 'teamId')
        comps = [int(c) for c in q_list(q, 'compId')]
        if not season_ok(q_list(q, 'season')) and q_one(q, 'allSeasons') != 'true':
            return {'data': []}
        items = [m for m in MATCHES.values() if (not statuses or m['status'] in statuses)
                 and (not teams or m['home'] in teams or m['away'] in teams) and (not comps or m['comp'] in comps)]
        if q_one(q, 'from'):
            start = parse_day(q_one(q, 'from'))
            items = [m for m in items if kickoff(m) >= start]
        if q_one(q, 'to'):
            end = parse_day(q_one(q, 'to'))
            end += dt.timedelta(days=1) if len(q_one(q, 'to')) == 10 else dt.timedelta(0)
            items = [m for m in items if kickoff(m) < end]
        items = page_of(sort_matches(items, q_one(q, 'sort')), q, default_size=20)
        return {'data': [api_match(m, images, q_one(q, 'summary') == 'true') for m in items]}
    if path == 'v1/matches/current':
        team = q_one(q, 'teamId')
        statuses, comps = q_list(q, 'status'), [int(c) for c in q_list(q, 'compId')]
        mine = [m for m in MATCHES.values() if team in (m['home'], m['away']) and (not comps or m['comp'] in comps)
                and (not statuses or m['status'] in statuses)]
        live = [m for m in mine if m['status'] == 'live']
        coming = sort_matches([m for m in mine if m['status'] == 'fixture'], 'date')
        done = sort_matches([m for m in mine if m['status'] != 'fixture'], '-date')
        pick = (live or coming or done or [None])[0]
        if not pick:
            raise not_found('no current match for ' + str(team))
        return {'data': api_match(pick, images)}
    mt = re.fullmatch(r'v1/matches/(\d+)/commentary', path)
    if mt:
        m = MATCHES.get(int(mt.group(1)))
        if not m:
            raise not_found('match ' + mt.group(1))
        return {'data': commentary(m)}
    mt = re.fullmatch(r'v2/matches/([\d,]+)', path)
    if mt:
        found = [MATCHES[int(i)] for i in mt.group(1).split(',') if i and int(i) in MATCHES]
        if not found:
            raise not_found('match ' + mt.group(1))
        return {'data': [api_match(m, images) for m in found]}
    mt = re.fullmatch(r'v2/tables/([\d,]+)', path)
    if mt:
        if not season_ok(q_list(q, 'season')):
            raise not_found('season')
        tables = {c: table(int(c)) for c in mt.group(1).split(',') if c and int(c) in COMPS}
        if not tables:
            raise not_found('competition ' + mt.group(1))
        return {'data': tables}
    mt = re.fullmatch(r'v2/form/([\w,]+)', path)
    if mt:
        comps = [int(c) for c in q_list(q, 'compId')]
        if not season_ok(q_list(q, 'season')):
            return {'data': {}}
        ids = [t for t in mt.group(1).split(',') if t]
        unknown = [t for t in ids if t not in TEAMS]
        if len(unknown) == len(ids):
            raise not_found('team ' + mt.group(1))
        return {'data': {t: form(t, comps, q_int(q, 'max', 5), images) for t in ids if t in TEAMS}}
    if path == 'v1/teams':
        comps = [int(c) for c in q_list(q, 'competitionId')]
        if q_one(q, 'seasonId') and q_one(q, 'seasonId') != str(SEASON['id']):
            return {'data': []}
        items = [api_team(t) for t in TEAMS if not comps or team_comp(t) in comps]
        sort = q_one(q, 'sort') or 'name'
        items.sort(key=lambda t: t['name'], reverse=sort.startswith('-'))
        return {'data': page_of(items, q, default_size=50)}
    mt = re.fullmatch(r'v2/teams/([\w,]+)', path)
    if mt:
        found = [api_team(t) for t in mt.group(1).split(',') if t in TEAMS]
        if not found:
            raise not_found('team ' + mt.group(1))
        return {'data': found}
    mt = re.fullmatch(r'v1/teams/(\w+)/(players|stats)', path)
    if mt:
        team = mt.group(1)
        if team not in TEAMS:
            raise not_found('team ' + team)
        comp = q_int(q, 'compId', team_comp(team))
        if not season_ok(q_list(q, 'season')) or comp != team_comp(team):
            return {'data': []}
        if mt.group(2) == 'stats':
            return {'data': api_team_stats(team, comp)}
        return {'data': page_of(api_team_players(team, comp), q, 'pageSize')}
    raise not_found()


# ---------------------------------------------------------------- broadcasters

def match_broadcasters(m):
    if m['comp'] != 8 or m['status'] == 'postponed':
        return []
    names = SERVICES['broadcasters']['names']
    return names[m['round'] % len(names)] if m['round'] % 3 else []


def broadcasters(method, path, q, body, headers):
    if path != 'football/broadcasting-schedule/fixtures':
        raise not_found()
    b = SERVICES['broadcasters']
    teams = [b['pulseTeams'].get(t) for t in q_list(q, 'teams')]
    comps = [b['pulseComps'].get(c) for c in q_list(q, 'comps')]
    start, end = parse_day(q_one(q, 'startDate', '1970-01-01')), parse_day(q_one(q, 'endDate', '2999-12-31')) + dt.timedelta(days=1)
    items = [m for m in sort_matches(MATCHES.values(), 'date') if start <= kickoff(m) < end
             and (not q.get('teams') or m['home'] in teams or m['away'] in teams) and (not q.get('comps') or m['comp'] in comps)]
    items = [m for m in items if match_broadcasters(m)]
    size = q_int(q, 'pageSize', 20)
    return {'content': [{'fixture': {'altIds': {'opta': 'g%d' % m['id']}}, 'broadcasters': [{'name': n} for n in match_broadcasters(m)]}
                        for m in items[:size]]}


# ---------------------------------------------------------------- remote config

def remote_config(method, path, q, body, headers):
    if path != 'config.json':
        raise not_found()
    if not headers.get('X-API-KEY'):
        raise HttpError(401, {'error': {'code': 'api_key_required'}})
    return {k: v for k, v in CONFIG.items() if not k.startswith('_')}


# ---------------------------------------------------------------- CMS

CATEGORIES = {c['id']: c for c in CMS['categories']}
POLL_STATE = {p['id']: {'votes': [o[1] for o in p['options']], 'voters': {}} for p in CMS['polls']}
IMPRESSIONS = []


def live_match_id():
    return next((m['id'] for m in MATCHES.values() if m['status'] == 'live'), None)


def category(cid):
    c = CATEGORIES.get(cid, {'id': cid, 'text': cid})
    return {'id': c['id'], 'text': c['text'], 'clientId': None, 'i18n': [{'language': 'en', 'text': c['text']}], 'children': []}


def source(system, sid):
    return {'sourceSystem': system, 'sourceSystemId': sid}


def article_json(a, client_id):
    publish = at_day(a['day'], '09:00')
    cats = [category(c) for c in a.get('categories', [])]
    if a['kind'] == 'video':
        hero = {'id': a['id'] + '-hero', 'contentType': 'video', 'title': a['title'], 'summary': a['summary'], 'image': a['image'],
                'imageThumbnail': a['image'], 'videoThumbnail': a['image'], 'sourceSystem': a['source'], 'sourceSystemId': a['entryId'],
                'metadata': {'duration': a['duration']}}
        content = []
    else:
        hero = {'id': a['id'] + '-hero', 'contentType': 'image', 'title': a['title'], 'summary': a['summary'], 'image': a['image'],
                'imageThumbnail': a['image']}
        content = [{'id': '%s-%d' % (a['id'], i), 'contentType': 'text', 'text': '<p>%s</p>' % t, 'isHtml': True}
                   for i, t in enumerate(a.get('body', []), 1)]
        content.extend(a.get('blocks', []))
    words = sum(len(t.split()) for t in a.get('body', []))
    return {'id': a['id'], 'version': 1, 'language': 'en', 'clientId': client_id, 'publishDate': iso(publish), 'tags': a.get('tags', []),
            'url': '/pages/articles/' + a['id'], 'previewUrl': None, 'blocked': False, 'categories': cats,
            'displayCategory': cats[0] if cats else None, 'source': None,
            'linkedIds': [source(s, i) for s, i in a.get('linked', [])], 'heroMedia': hero, 'content': content,
            'readTimeMinutes': max(1, words // 200)}


def player_article(team_id, p):
    quotes = CMS['playerQuotes']
    ccb = {'id': 'profile-%d' % p['id'], 'contentType': 'custom', 'customContentType': '64fb5d61d005b959d6cc2406',
           'customContent': {'playerFirstName_string': p['first'], 'playerLastName_string': p['last'],
                             'playerHeadshot_content': {'image': '/img/player-%d.png' % p['id']}, 'shirtNumber_number': str(p['number']),
                             'position_select': p['position'].upper(), 'isThisPlayerTheCaptain_select': 'YES' if p.get('captain') else 'NO',
                             'isThisPlayerOutOnLoan_select': 'YES' if p.get('onLoan') else 'NO',
                             'flagOfOrigin_content': {'image': '/img/flag-%s.png' % p['country'].lower().replace(' ', '-')},
                             'shirtUrl_string': '/pages/shop/shirt-%d' % p['id'],
                             'playerQuote_content': {'author': '%s %s' % (p['first'], p['last']), 'text': quotes[p['id'] % len(quotes)]},
                             'dateOfBirth_string': p['dob'], 'burnleyDebut_string': p['debut'],
                             'facebookUrl_string': None, 'instagramUrl_string': '/pages/social/%d' % p['id'],
                             'twitterUrl_string': None, 'youtubeUrl_string': None, 'tikTokUrl_string': None, 'linkedinUrl_string': None,
                             'threadsUrl_string': None, 'style_select': 'LEGACY'}}
    return {'id': 'player-%d' % p['id'], 'kind': 'news', 'title': '%s %s' % (p['first'], p['last']), 'summary': p['position'],
            'categories': [], 'tags': ['squad', team_id], 'day': -30, 'image': '/img/player-%d.png' % p['id'],
            'body': ['%s joined the squad from the academy and wears number %d.' % (p['first'], p['number'])], 'blocks': [ccb],
            'linked': [['OPTA_FOOTBALL_PLAYER', str(p['id'])], ['OPTA_FOOTBALL_TEAM', team_id]], 'number': p['number']}


def all_articles():
    out = list(CMS['articles'])
    for team_id, squad in SQUADS.items():
        out += [player_article(team_id, p) for p in squad]
    return out


def find_article(aid):
    for a in all_articles():
        if a['id'] == aid:
            return a
    return None


def match_tickets_page():
    """One ticket block per coming home match of the club's sides, linked to the match."""
    blocks = []
    for m in sort_matches([m for m in MATCHES.values() if m['status'] == 'fixture' and m['home'] in CLUB_TEAMS], 'date'):
        blocks.append({'id': 'tickets-%d' % m['id'], 'contentType': 'custom', 'customContentType': '64d0f7dbe54dd9289474afdc',
                       'customContent': {'fixtureLinkedId_string': {'linkedIds': [source('OPTA_FOOTBALL_MATCH', str(m['id']))]},
                                         'ticketsUrl_string': CMS['ticketsUrl'] + str(m['id'])}})
    return {'title': 'Match tickets', 'blocks': blocks}


def page_json(pid, client_id):
    page = match_tickets_page() if pid == CMS['matchTicketsArticleId'] else CMS['pages'].get(pid)
    if page is None:
        return None
    return {'id': pid, 'version': 1, 'language': 'en', 'clientId': client_id, 'publishDate': iso(at_day(-30, '09:00')), 'tags': [],
            'url': None, 'previewUrl': None, 'blocked': False, 'categories': [], 'displayCategory': None, 'source': None, 'linkedIds': [],
            'heroMedia': {'id': pid + '-hero', 'contentType': 'image', 'title': page['title'], 'image': '/img/page-%s.png' % pid[:8]},
            'content': page['blocks'], 'readTimeMinutes': 1}


def linked_filter(query, operator):
    """"SYSTEM:id1,id2;SYSTEM2:id3" with AND (every id) or OR (any id)."""
    wanted = []
    for part in (query or '').split(';'):
        if ':' in part:
            system, ids = part.split(':', 1)
            wanted += [(system, i) for i in ids.split(',') if i]
    if not wanted:
        return lambda linked: True
    test = all if (operator or 'OR').upper() == 'AND' else any

    def match(linked):
        have = {(s, i) for s, i in linked}
        return test(w in have for w in wanted)
    return match


def by_date(items):
    return sorted(items, key=lambda a: a['day'], reverse=True)


def cms_articles(q, client_id):
    items = all_articles()
    ids = q_list(q, 'articleIds')
    if ids:
        items = [a for a in items if a['id'] in ids]
    link = linked_filter(q_one(q, 'linkedIds'), q_one(q, 'linkedIdsOperator'))
    items = [a for a in items if link(a.get('linked', []))]
    if q_one(q, 'categoryId'):
        items = [a for a in items if q_one(q, 'categoryId') in a.get('categories', [])]
    tags, excluded = q_list(q, 'tags'), q_list(q, 'excludedTags')
    if tags:
        items = [a for a in items if set(tags) & set(a.get('tags', []))]
    if excluded:
        items = [a for a in items if not set(excluded) & set(a.get('tags', []))]
    items = by_date(items)
    if q_one(q, 'singlePage') != 'true':
        items = page_of(items, q, default_size=20)
    return [article_json(a, client_id) for a in items]


def feed_articles(feed_id, q):
    feed = CMS['feeds'].get(feed_id)
    if feed is None:
        raise not_found('feed ' + feed_id)
    if 'squad' in feed:
        items = sorted((player_article(feed['squad'], p) for p in SQUADS[feed['squad']]), key=lambda a: a['number'])
    else:
        items = by_date([a for a in CMS['articles'] if a['kind'] == feed['kind'] and (not feed.get('category') or feed['category'] in a['categories'])])
    return [article_json(a, None) for a in page_of(items, q, default_size=20)]


def poll_json(p, voter):
    state = POLL_STATE[p['id']]
    chosen = state['voters'].get(voter)
    linked = [source('OPTA_FOOTBALL_MATCH', str(live_match_id()))] if p.get('match') == 'live' else []
    return {'id': p['id'], 'type': p.get('type', 'MANUAL'), 'label': p['label'], 'showNumberOfVotes': True, 'shareable': True,
            'sourceId': None, 'videoId': None, 'videoType': None, 'heroMedia': None, 'bannerImageURL': '/img/%s.png' % p['id'],
            'sponsorImageURL': None, 'votes': sum(state['votes']), 'publishDate': iso(at_day(p['validFromDay'], '09:00')),
            'validFrom': iso(at_day(p['validFromDay'], '09:00')), 'validTo': iso(at_day(p['validToDay'], '23:00')),
            'publishResultDate': iso(at_day(p['validFromDay'], '09:00')), 'linkedIds': linked,
            'uiConfig': {'layout': 'VERTICAL', 'optionImageOrientation': 'SQUARE', 'theme': None},
            'options': [{'id': '%s-%d' % (p['id'], i), 'label': o[0], 'teamName': None, 'uiIndex': i, 'imageURL': None,
                         'postVoteMessage': {'text': 'Thanks for voting!'}, 'votes': state['votes'][i],
                         'selected': chosen == i, 'videoType': None, 'videoId': None} for i, o in enumerate(p['options'])]}


def find_poll(pid):
    p = next((p for p in CMS['polls'] if p['id'] == pid), None)
    if p is None:
        raise not_found('poll ' + pid)
    return p


def campaign_json(c):
    block = {k: c.get(k) for k in ('contentType', 'title', 'image', 'link', 'pollId')}
    block.update(content=c.get('formId'), text=c.get('text'), author=None, videoThumbnail=None, tags=[], categoryIds=[c['category']],
                 articleIds=[], linkedIds=[source(*x) for x in c.get('linked', [])], feedUrl=None, isHtml=False, sourceSystem=None, sourceSystemId=None, children=[],
                 appearance={})
    block['campaign'] = {'id': c['id'], 'validTo': iso(at_day(60)), 'publishDate': iso(at_day(-10)), 'tags': [],
                         'categories': [category(c['category'])], 'description': c['title'], 'linkedIds': []}
    return block


def bridge(method, path, q, body, headers):
    env = lambda data: {'data': data, 'status': 'ok'}  # noqa: E731
    voter = headers.get('Authorization') or headers.get('X-Forwarded-For') or 'anonymous'
    mt = re.fullmatch(r'v1/clients/([^/]+)/articles/([^/]+)', path)
    if mt:
        client_id, aid = mt.groups()
        art = page_json(aid, client_id)
        if art is None:
            a = find_article(aid)
            if a is None:
                raise not_found('article ' + aid)
            art = article_json(a, client_id)
        cats = {c['id']: c for c in art['categories']}
        return env({'article': art, 'categories': cats})
    mt = re.fullmatch(r'v1/clients/([^/]+)/articles', path)
    if mt:
        arts = cms_articles(q, mt.group(1))
        return env({'articles': arts, 'categories': {c['id']: c for a in arts for c in a['categories']}})
    mt = re.fullmatch(r'v1/feeds/([^/]+)/articles', path)
    if mt:
        arts = feed_articles(mt.group(1), q)
        return env({'articles': arts, 'categories': {c['id']: c for a in arts for c in a['categories']}})
    mt = re.fullmatch(r'v1/clients/([^/]+)/polls', path)
    if mt:
        ids, kind = q_list(q, 'pollIds'), q_one(q, 'type')
        link = linked_filter(q_one(q, 'linkedIds'), 'OR')
        polls = [poll_json(p, voter) for p in CMS['polls'] if (not ids or p['id'] in ids) and (not kind or p.get('type', 'MANUAL') == kind)]
        polls = [p for p in polls if link([(s['sourceSystem'], s['sourceSystemId']) for s in p['linkedIds']])]
        return env(page_of(polls, q))
    mt = re.fullmatch(r'v1/clients/([^/]+)/polls/([^/]+)', path)
    if mt:
        return env(poll_json(find_poll(mt.group(2)), voter))
    mt = re.fullmatch(r'v1/clients/([^/]+)/polls/([^/]+)/votes', path)
    if mt and method == 'POST':
        p = find_poll(mt.group(2))
        answer = (body or {}).get('answerId')
        index = next((i for i in range(len(p['options'])) if '%s-%d' % (p['id'], i) == answer), None)
        if index is None:
            raise HttpError(400, {'error': {'code': 'unknown_answer'}, 'message': str(answer)})
        if at_day(p['validToDay'], '23:00') < utcnow():
            raise HttpError(409, {'error': {'code': 'poll_closed'}, 'message': p['id']})
        with LOCK:
            state = POLL_STATE[p['id']]
            before = state['voters'].get(voter)
            if before is not None:
                state['votes'][before] -= 1
            state['votes'][index] += 1
            state['voters'][voter] = index
        return env(poll_json(p, voter))
    mt = re.fullmatch(r'v1/clients/([^/]+)/forms/([^/]+)', path)
    if mt:
        f = next((f for f in CMS['forms'] if f['id'] == mt.group(2)), None)
        if f is None:
            raise not_found('form ' + mt.group(2))
        return env(dict(f, status='PUBLISHED'))
    mt = re.fullmatch(r'v1/clients/([^/]+)/pcbs', path)
    if mt:
        cat = q_one(q, 'category')
        link = linked_filter(q_one(q, 'linkedIds'), 'OR')
        # A campaign without linked ids shows anywhere; one with linked ids only where they are asked for.
        items = [campaign_json(c) for c in CMS['pcbs'] if (not cat or c['category'] == cat)
                 and (not c.get('linked') or link(c['linked']))]
        size = q_int(q, 'size')
        return env(items[:size] if size else items)
    mt = re.fullmatch(r'v1/clients/([^/]+)/pcbs/([^/]+)/impressions', path)
    if mt and method == 'POST':
        if not any(c['id'] == mt.group(2) for c in CMS['pcbs']):
            raise not_found('campaign ' + mt.group(2))
        with LOCK:
            IMPRESSIONS.append({'campaignId': mt.group(2), 'blockIds': (body or {}).get('blockIds', []), 'at': iso(utcnow())})
        return None
    mt = re.fullmatch(r'v1/clients/([^/]+)/pcbs/([^/]+)/impressions', path)
    if mt:
        return env([i for i in IMPRESSIONS if i['campaignId'] == mt.group(2)])
    raise not_found()


# ---------------------------------------------------------------- CMS events

def event_club(e):
    return e['home'] if e['home'] in CLUB_TEAMS else e['away']


def bridge_event_json(e, client_id):
    """An event of services.json's bridgeEvents: a game of the club's sides that the football data does not hold."""
    be = SERVICES['bridgeEvents']

    def team(tid):
        t = TEAMS.get(tid) or be['teams'][tid]
        return {'id': be['teamIds'].get(tid, 'team-' + tid), 'linkedIds': [dict(source('OPTA_FOOTBALL_TEAM', tid), text=tid)] if tid in TEAMS else [],
                'clientId': client_id, 'name': t['name'], 'crestUrl': '/img/crest-%s.png' % tid, 'sport': 'football',
                'abbreviation': t['abbreviation']}
    v = (TEAMS.get(e['home']) or be['teams'][e['home']])['venue']
    return {'id': e['id'], 'linkedIds': [], 'sport': 'football', 'homeTeam': team(e['home']), 'awayTeam': team(e['away']),
            'homeTeamScore': e['score'][0] if 'score' in e else None, 'awayTeamScore': e['score'][1] if 'score' in e else None,
            'venue': {'id': 'venue-%d' % v['id'], 'linkedIds': [], 'clientId': client_id, 'name': v['name'], 'address': None,
                      'city': v['location'], 'postcode': None, 'country': 'England', 'sports': ['football']},
            'competition': {'id': 'comp-' + e['comp'], 'linkedIds': [], 'clientId': client_id, 'name': be['competitions'][e['comp']],
                            'logoUrl': '/img/comp-%s.png' % e['comp'], 'squadType': be['squadTypes'][event_club(e)], 'sport': 'football'},
            'broadcasters': [dict(b, linkedIds=[], clientId=client_id, countries=['GB'], isGlobal=False)
                             for b in SERVICES['broadcasters']['bridge'] if b['name'] in e['broadcasters']],
            'season': {'id': be['seasonId'], 'linkedIds': [], 'clientId': client_id, 'name': SEASON['name'],
                       'startDate': iso(at_day(SEASON['startDay'], '00:00')), 'endDate': iso(at_day(SEASON['endDay'], '00:00')), 'sport': 'football'},
            'eventType': {'id': 'type-' + e['type'].lower(), 'clientId': client_id, 'name': e['type']}, 'round': None,
            'date': iso(at_day(e['day'], e['time'])), 'status': {'fixture': 'PreMatch', 'result': 'FullTime', 'postponed': 'Postponed'}[e['status']]}


def bridge_events(method, path, q, body, headers):
    mt = re.fullmatch(r'v2/public/clients/([^/]+)/events', path)
    if not mt:
        raise not_found()
    be = SERVICES['bridgeEvents']
    comps, excluded = q_list(q, 'competitionId'), q_list(q, 'excludeCompetitionId')
    teams = q_list(q, 'teamId')
    squad = q_one(q, 'squadType')
    groups = q_list(q, 'statusGroup')
    season = q_one(q, 'seasonId')
    group_of = {'fixture': 'Fixtures', 'postponed': 'Fixtures', 'result': 'Results'}

    def team_ids(e):
        return {e['home'], e['away'], be['teamIds'].get(e['home']), be['teamIds'].get(e['away'])}
    items = [e for e in be['events'] if (not comps or 'comp-' + e['comp'] in comps or e['comp'] in comps)
             and not ('comp-' + e['comp'] in excluded or e['comp'] in excluded)
             and (not teams or set(teams) & team_ids(e)) and (not squad or be['squadTypes'][event_club(e)] == squad)
             and (not groups or group_of[e['status']] in groups) and (not season or season == be['seasonId'])]
    items = sorted(items, key=lambda e: at_day(e['day'], e['time']), reverse=q_one(q, 'sort', 'date').startswith('-'))
    return {'data': [bridge_event_json(e, mt.group(1)) for e in page_of(items, q, default_size=20)]}


# ---------------------------------------------------------------- sign-in and tokens

def b64(data):
    return base64.urlsafe_b64encode(json.dumps(data, separators=(',', ':')).encode()).decode().rstrip('=')


def jwt(claims):
    return '%s.%s.' % (b64({'alg': 'none', 'typ': 'JWT'}), b64(claims))


def claims_of(token, expired_too=False):
    """The claims of an unsigned token from the Authorization value, or None."""
    if not token:
        return None
    token = token.split(' ', 1)[-1].strip()
    parts = token.split('.')
    if len(parts) < 2:
        return None
    try:
        claims = json.loads(base64.urlsafe_b64decode(parts[1] + '=' * (-len(parts[1]) % 4)))
    except (ValueError, json.JSONDecodeError):
        return None
    if not isinstance(claims, dict) or (claims.get('exp', 0) < time.time() and not expired_too):
        return None
    return claims


def fan_of(headers, key='Authorization'):
    """The signed-in fan the token names; anonymous and expired tokens name none."""
    claims = claims_of(headers.get(key))
    if not claims or any(a.startswith('ROLE_ANONYMOUS') for a in claims.get('authorities', [])):
        return None
    return next((f for f in FANS.values() if str(f['id']) == str(claims.get('sub'))), None)


FANS = {f['id']: dict(f) for f in SERVICES['fans']}
CODES = {}
REFRESH_USED = set()


def token_pair(fan_id=None, device=None):
    now = int(time.time())
    if fan_id is None:
        sub = 'anon-' + (device or uuid.uuid4().hex[:12])
        roles = ['ROLE_ANONYMOUS_*']  # the authority the app reads as anonymous
    else:
        fan = FANS[fan_id]
        sub = str(fan_id)
        roles = ['ROLE_USER_CLARETS', 'ROLE_PROFILECOMPLETE_CLARETS'] + (['ROLE_VERIFIED_CLARETS'] if fan.get('verified') else [])
    access = jwt({'sub': sub, 'exp': now + 3600, 'iat': now, 'authorities': roles, 'deviceId': device, 'jti': uuid.uuid4().hex})
    refresh = jwt({'sub': sub, 'exp': now + 30 * 86400, 'iat': now, 'type': 'refresh', 'authorities': roles, 'jti': uuid.uuid4().hex})
    return {'access_token': access, 'refresh_token': refresh, 'token_type': 'bearer', 'expires_in': 3600,
            'scope': 'openid profile email address', 'jti': uuid.uuid4().hex}


def auth_error(status, code, message):
    return HttpError(status, {'error': {'code': code}, 'message': message, 'data': None})


def redirect_to(target):
    return ('redirect', target)


def sso(method, path, q, body, headers):
    form = dict(body or {}) if isinstance(body, dict) else {}
    form.update({k: v[-1] for k, v in q.items()})
    if method == 'GET' and path in ('', 'login', 'logout', 'logout/'):
        uri = form.get('redirect_uri')
        if not uri:
            raise HttpError(400, {'error': {'code': 'redirect_uri_required'}})
        if path.startswith('logout'):
            return redirect_to('%s?state=%s' % (uri, form.get('state', '')))
        code = uuid.uuid4().hex
        fan = form.get('login_hint') or '1001'
        with LOCK:
            CODES[code] = {'fan': int(fan) if fan.isdigit() and int(fan) in FANS else 1001, 'client_id': form.get('client_id'),
                           'redirect_uri': uri}
        return redirect_to('%s?code=%s&state=%s' % (uri, code, form.get('state', '')))
    if method == 'POST' and path.rstrip('/').endswith('token'):
        if form.get('grant_type') == 'refresh_token':
            return refresh(form)
        with LOCK:
            grant = CODES.pop(form.get('code', ''), None)
        if grant is None:
            raise auth_error(400, 'invalid_grant', 'Unknown or used code')
        return token_pair(grant['fan'], form.get('deviceId'))
    raise not_found()


def refresh(form):
    claims = claims_of(form.get('refresh_token'), expired_too=True)
    if claims is None or claims.get('type') != 'refresh':
        raise auth_error(400, 'refresh_token_invalid', 'The refresh token is not valid')
    if claims['exp'] < time.time():
        raise auth_error(400, 'refresh_token_expired', 'The refresh token has expired')
    sub = claims.get('sub', '')
    return token_pair(int(sub) if sub.isdigit() else None, form.get('deviceId'))


def fan_by_login(username, password):
    fan = next((f for f in FANS.values() if f['email'].lower() == (username or '').lower()), None)
    if fan is None or fan['password'] != password:
        raise auth_error(400, 'bad_credentials', 'Email or password is wrong')
    return fan


def auth_provider(method, path, q, body, headers):
    body = body if isinstance(body, dict) else {}
    if path == 'oauth/token' and method == 'POST':
        grant = body.get('grant_type')
        if grant == 'anonymous':
            pair = token_pair(None, body.get('deviceId'))
        elif grant == 'refresh_token':
            pair = refresh(body)
        elif grant == 'password':
            pair = token_pair(fan_by_login(body.get('username'), body.get('password'))['id'], body.get('deviceId'))
        elif grant == 'register':
            if any(f['email'].lower() == (body.get('username') or '').lower() for f in FANS.values()):
                raise auth_error(400, 'account_exists', 'An account with this email exists')
            with LOCK:
                fid = max(FANS) + 1
                FANS[fid] = {k: None for k in SERVICES['fans'][0]}
                FANS[fid].update(id=fid, email=body.get('username'), password=body.get('password'), verified=False)
            pair = token_pair(fid, body.get('deviceId'))
        else:
            raise auth_error(400, 'grant_type_unsupported', str(grant))
        return {k: pair[k] for k in ('access_token', 'refresh_token', 'token_type', 'expires_in', 'scope', 'jti')}
    if path == 'users/forgotPassword' and method == 'POST':
        if not any(f['email'].lower() == (body.get('email') or '').lower() for f in FANS.values()):
            raise auth_error(404, 'user_not_found', 'No account with this email')
        return None
    mt = re.fullmatch(r'users/public/([^/]+)', path)
    if mt:
        if not claims_of(headers.get('Authorization')):
            raise auth_error(400, 'access_token_invalid', 'Sign in first')
        return {'data': [{'id': i} for i in mt.group(1).split(',') if i.isdigit() and int(i) in FANS]}
    fan = fan_of(headers)
    if path.startswith('users/me/') and method == 'POST':
        if fan is None:
            raise auth_error(400, 'access_token_invalid', 'Sign in first')
        with LOCK:
            if path == 'users/me/changePassword':
                if body.get('oldPassword') != fan['password']:
                    raise auth_error(401, 'password_incorrect', 'The old password is wrong')
                FANS[fan['id']]['password'] = body.get('newPassword')
            elif path == 'users/me/changeEmail':
                if body.get('password') != fan['password']:
                    raise auth_error(401, 'password_incorrect', 'The password is wrong')
                if body.get('email') == fan['email']:
                    raise auth_error(400, 'email_same', 'This is your email already')
                FANS[fan['id']].update(email=body.get('email'), verified=False)
            elif path != 'users/me/resendVerification':
                raise not_found()
        return None
    raise not_found()


def social_login(method, path, q, body, headers):
    if path != 'v1/auth/sociallogin' or method != 'POST':
        raise not_found()
    if not (body or {}).get('providerToken'):
        raise auth_error(400, 'provider_token_required', 'No provider token')
    pair = token_pair(1001, body.get('deviceId'))
    return {'data': {k: pair[k] for k in ('access_token', 'token_type', 'refresh_token')}}


# ---------------------------------------------------------------- profile

PROFILE_FIELDS = ('id', 'email', 'firstName', 'lastName', 'screenName', 'profilePicture', 'birthDate', 'gender', 'address1', 'address2',
                  'town', 'region', 'country', 'postcode')
PREFERENCES = {}


def signed_in(headers):
    fan = fan_of(headers)
    if fan is None:
        raise auth_error(401, 'authentication_required', 'Sign in first')
    return fan


def client_preferences(fan, key=None):
    chosen = PREFERENCES.get(fan['id'] if fan else None, {})
    out = []
    for p in SERVICES['clientPreferences']:
        if key and p['key'] != key:
            continue
        picked = chosen.get(p['key'], [])
        out.append({'set': bool(picked), 'key': p['key'],
                    'options': [{'id': o['id'], 'value': o['value'], 'selected': o['id'] in picked, 'metadata': {}, 'index': i,
                                 'deprecated': False,
                                 'linkedIds': [{'text': o['value'], 'sourceSystem': 'OPTA_FOOTBALL_TEAM', 'sourceSystemId': o['linked']}]
                                 if 'linked' in o else []} for i, o in enumerate(p['options'])]})
    return out


def profile(method, path, q, body, headers):
    if path == 'v1/profile/me':
        fan = signed_in(headers)
        if method == 'PATCH':
            with LOCK:
                for k, v in (body or {}).items():
                    if k in PROFILE_FIELDS and k not in ('id', 'email') and v is not None:
                        FANS[fan['id']][k] = v
        return {'data': {k: FANS[fan['id']].get(k) for k in PROFILE_FIELDS}}
    return client_preferences_route(method, path, q, body, headers)


def client_preferences_route(method, path, q, body, headers):
    mt = re.fullmatch(r'v1/clients/([^/]+)/client-preferences(?:/([^/]+))?', path)
    if not mt:
        raise not_found()
    if method == 'POST':
        fan = signed_in(headers)
        with LOCK:
            mine = PREFERENCES.setdefault(fan['id'], {})
            for p in (body or {}).get('preferences', []):
                known = next((c for c in SERVICES['clientPreferences'] if c['key'] == p.get('key')), None)
                if known is None:
                    raise not_found('preference ' + str(p.get('key')))
                mine[p['key']] = [i for i in p.get('selectedOptionIds', []) if any(o['id'] == i for o in known['options'])]
        return None
    fan = fan_of(headers)
    if mt.group(2):
        found = client_preferences(fan, mt.group(2))
        if not found:
            raise not_found('preference ' + mt.group(2))
        return {'data': found[0]}
    return {'data': client_preferences(fan)}


# ---------------------------------------------------------------- ticketing

def home_matches():
    club = 't90'
    coming = sort_matches([m for m in MATCHES.values() if m['home'] == club and m['status'] == 'fixture'], 'date')
    past = sort_matches([m for m in MATCHES.values() if m['home'] == club and m['status'] == 'result'], '-date')
    return {'nextHome': coming[0], 'secondHome': coming[1], 'lastHome': past[0],
            'live': next(m for m in MATCHES.values() if m['status'] == 'live')}


TICKETS = {t['id']: dict(t, transfer='NOT_TRANSFERRED' if t['transferable'] else 'NON_TRANSFERABLE', version=0)
           for t in SERVICES['tickets']}
TRANSFERS = {}
# Seeded, so each start gives the same codes in turn and a later walk can type the code an earlier one was shown.
TRANSFER_CODES = random.Random('transfer-codes')
LINKS = {}
WAIVERS = {}


def ticket_json(t, details_only=False):
    m = home_matches()[t['match']]
    start = kickoff(m)
    out = {'id': t['id'], 'eventStart': iso(start), 'eventName': '%s v %s' % (TEAMS[m['home']]['name'], TEAMS[m['away']]['name']),
           'sourceSystemVenueName': TEAMS[m['home']]['venue']['name'], 'price': t['price'], 'priceClass': t['priceClass'],
           'priceBand': t['priceBand'], 'entranceGate': t['gate'], 'seatNumber': t['seat'], 'seatRow': t['row'],
           'blockReference': t['block'], 'areaName': t['area'], 'sourceSystem': 'BOX_OFFICE', 'sourceSystemId': 'BO-' + t['id'],
           'sourceSystemEventId': str(m['id']), 'season': t['season'], 'year': start.year}
    if details_only:
        return out
    expired = t.get('status') == 'EXPIRED' or start + dt.timedelta(hours=3) < utcnow()
    out.update(status='EXPIRED' if expired else t.get('status', 'VALID'), metadata={'matchId': str(m['id'])},
               transferable=t['transferable'] and not expired,
               transferState={'status': 'EXPIRED' if expired and t['transferable'] else t['transfer'], 'ownerName': t.get('ownerName')},
               barcode='BAR-%s-%d' % (t['id'], t['version']), linearBarcodeType='code128', matrixBarcodeType='qr',
               barcodeVisibilityWindow=48)
    return out


def fan_tickets(fan):
    return [t for t in TICKETS.values() if t['owner'] == fan['id'] or (t.get('from') == fan['id'] and t['transfer'] == 'TRANSFERRED')]


def ticketing(method, path, q, body, headers):
    fan = signed_in(headers)
    body = body if isinstance(body, (dict, list)) else {}
    if path == 'v2/tickets':
        return {'data': [ticket_json(t) for t in sorted(fan_tickets(fan), key=lambda t: t['id'])]}
    mt = re.fullmatch(r'v2/tickets/([\w-]+)', path)
    if mt and mt.group(1) != 'transfers':
        t = TICKETS.get(mt.group(1))
        if t is None or t not in fan_tickets(fan):
            raise not_found('ticket ' + mt.group(1))
        return {'data': ticket_json(t)}
    if path == 'v2/tickets/transfers' and method == 'POST':
        ids = body.get('ids') or []
        with LOCK:
            chosen = [TICKETS.get(i) for i in ids]
            if not ids or any(t is None or t['owner'] != fan['id'] for t in chosen):
                raise not_found('ticket')
            if any(not ticket_json(t)['transferable'] or t['transfer'] != 'NOT_TRANSFERRED' for t in chosen):
                raise HttpError(409, {'data': 'ticket_not_transferable', 'message': 'A ticket can not be transferred'})
            length = SERVICES['ticketingClientConfig']['ticketTransferConfiguration']['codeLength']
            code = ''.join(TRANSFER_CODES.choice('ABCDEFGHJKLMNPQRSTUVWXYZ23456789') for _ in range(length))
            TRANSFERS[code] = {'from': fan['id'], 'items': {'tr-%s-%s' % (code, t['id']): t['id'] for t in chosen}, 'used': False}
            for t in chosen:
                t['transfer'] = 'TRANSFER_PENDING'
        return {'data': code}
    mt = re.fullmatch(r'v2/transfers/code/(\w+)', path)
    if mt:
        tr = TRANSFERS.get(mt.group(1).upper())
        if tr is None:
            raise HttpError(404, {'data': 'not_found', 'message': 'No transfer with this code'})
        check_transfer(tr)
        return {'data': [{'id': tid, 'code': mt.group(1).upper(), 'ticket': ticket_json(TICKETS[kid], True)} for tid, kid in tr['items'].items()]}
    if path == 'v2/transfers' and method == 'POST':
        code = (body.get('code') or '').upper()
        with LOCK:
            tr = TRANSFERS.get(code)
            if tr is None:
                raise HttpError(404, {'data': 'not_found', 'message': 'No transfer with this code'})
            check_transfer(tr)
            ids = body.get('ids') or list(tr['items'])
            if any(i not in tr['items'] for i in ids):
                raise HttpError(404, {'data': 'not_found', 'message': 'No such ticket in this transfer'})
            sender = FANS[tr['from']]
            for i in ids:
                t = TICKETS[tr['items'][i]]
                t.update(owner=fan['id'], transfer='NOT_TRANSFERRED', version=t['version'] + 1, ownerName=None)
                # The sender keeps a read-only copy that shows who has the ticket now.
                TICKETS['%s-sent-%d' % (t['id'], t['version'])] = dict(t, id='%s-sent-%d' % (t['id'], t['version']), owner=None,
                                                                        **{'from': sender['id'], 'transfer': 'TRANSFERRED',
                                                                           'transferable': False,
                                                                           'ownerName': ' '.join(x for x in (fan.get('firstName'), fan.get('lastName')) if x) or fan['email']})
            tr['used'] = True
        return None
    if path == 'v1/account/link/me':
        mine = LINKS.setdefault(fan['id'], {})
        if method == 'POST':
            acct = next((a for a in SERVICES['ticketingAccounts'] if a['sourceSystemId'] == body.get('sourceSystemId')
                         and (a['email'] == body.get('email') or a['sourceSystemUserId'] == body.get('sourceSystemUserId'))), None)
            if acct is None:
                raise not_found('account')
            with LOCK:
                lid = 'link-%s-%s' % (acct['sourceSystemId'], acct['sourceSystemUserId'])
                mine[lid] = {'id': lid, 'email': acct['email'], 'sourceSystemId': acct['sourceSystemId'],
                             'sourceSystemUserId': acct['sourceSystemUserId'], 'alias': None}
            return {'data': {'sourceSystemId': acct['sourceSystemId']}}
        return {'data': list(mine.values())}
    if path == 'v1/account/link/pending':
        mine = LINKS.get(fan['id'], {})
        linked = {(a['sourceSystemId'], a['sourceSystemUserId']) for a in mine.values()}
        return {'data': [{'name': a['name'], 'accountLink': {k: a[k] for k in ('email', 'sourceSystemId', 'sourceSystemUserId')},
                          'verificationEmail': a['email']}
                         for a in SERVICES['ticketingAccounts'] if a['email'] == fan['email'] and (a['sourceSystemId'], a['sourceSystemUserId']) not in linked]}
    if path == 'v1/account/link/available':
        mine = LINKS.get(fan['id'], {})
        linked = {(a['sourceSystemId'], a['sourceSystemUserId']) for a in mine.values()}
        email = q_one(q, 'email', '')
        return {'data': [{'email': a['email'], 'sourceSystemId': a['sourceSystemId'], 'sourceSystemUserId': a['sourceSystemUserId'],
                          'linked': (a['sourceSystemId'], a['sourceSystemUserId']) in linked}
                         for a in SERVICES['ticketingAccounts'] if a['email'].lower() == email.lower()]}
    mt = re.fullmatch(r'v1/account/link/([\w-]+)', path)
    if mt:
        mine = LINKS.get(fan['id'], {})
        if mt.group(1) not in mine:
            raise not_found('link ' + mt.group(1))
        with LOCK:
            if method == 'DELETE':
                del mine[mt.group(1)]
            elif method == 'PUT':
                mine[mt.group(1)]['alias'] = body.get('alias')
        return None
    mt = re.fullmatch(r'v1/clients/([^/]+)', path)
    if mt:
        return {'data': SERVICES['ticketingClientConfig']}
    mt = re.fullmatch(r'v1/tickets/([\w-]+)/passes', path)
    if mt:
        t = TICKETS.get(mt.group(1))
        if t is None or t not in fan_tickets(fan):
            raise not_found('ticket ' + mt.group(1))
        if not SERVICES['ticketingClientConfig']['nfcPassEnabled']:
            raise HttpError(403, {'data': 'nfc_pass_disabled', 'message': 'NFC passes are not enabled'})
        return {'data': {'url': '/pages/passes/' + t['id']}}
    if path == 'v1/memberships':
        return {'data': [membership_json(ms) for ms in SERVICES['memberships'] if ms['owner'] == fan['id']]}
    mt = re.fullmatch(r'v1/memberships/([\w-]+)/passes', path)
    if mt:
        if not any(ms['id'] == mt.group(1) and ms['owner'] == fan['id'] for ms in SERVICES['memberships']):
            raise not_found('membership ' + mt.group(1))
        if not SERVICES['ticketingClientConfig']['nfcPassEnabled']:
            raise HttpError(403, {'data': 'nfc_pass_disabled', 'message': 'NFC passes are not enabled'})
        return {'data': {'url': '/pages/passes/' + mt.group(1)}}
    if path == 'v1/waiver-questions':
        return {'data': SERVICES['waiverQuestions']}
    mt = re.fullmatch(r'v1/tickets/([\w-]+)/waivers', path)
    if mt:
        t = TICKETS.get(mt.group(1))
        if t is None or t not in fan_tickets(fan):
            raise not_found('ticket ' + mt.group(1))
        if method == 'PUT':
            with LOCK:
                WAIVERS[t['id']] = {'questions': body.get('questions', [])}
            return None
        return {'data': WAIVERS.get(t['id'], {'questions': SERVICES['waiverQuestions']})}
    raise not_found()


def check_transfer(tr):
    """A used code, or one whose tickets have gone, fails as the app expects."""
    if tr['used']:
        raise HttpError(409, {'data': 'ticket_assigned', 'message': 'These tickets have already been redeemed'})
    tickets = [TICKETS.get(k) for k in tr['items'].values()]
    if any(t is None for t in tickets):
        raise HttpError(410, {'data': 'ticket_deleted', 'message': 'The tickets are no longer available'})
    if any(ticket_json(t)['status'] == 'EXPIRED' for t in tickets):
        raise HttpError(410, {'data': 'ticket_expired', 'message': 'The match has been played'})


def membership_json(ms):
    out = {k: v for k, v in ms.items() if k not in ('owner', 'startDay', 'endDay')}
    out.update(membershipStartDate=iso(at_day(ms['startDay'], '00:00')), membershipEndDate=iso(at_day(ms['endDay'], '00:00')))
    return out


# ---------------------------------------------------------------- notification tags, analytics

DEVICES = {}
ANALYTICS = []


def tags(method, path, q, body, headers):
    mt = re.fullmatch(r'devices/([^/]+)', path)
    if not mt:
        raise not_found()
    device = mt.group(1)
    if method == 'PUT':
        body = body or {}
        with LOCK:
            d = DEVICES.setdefault(device, {'provider': None, 'providerId': None, 'tags': {}})
            for k in ('provider', 'providerId'):
                if body.get(k) is not None:
                    d[k] = body[k]
            for t in body.get('tags', []):
                d['tags'][t['name']] = {'name': t['name'], 'value': t.get('value'), 'expiresAt': t.get('expiresAt')}
        sys.stderr.write('  device %s set tags: %s\n' % (device, ', '.join('%s=%s' % (t['name'], t.get('value')) for t in body.get('tags', []))))
    d = DEVICES.get(device)
    if d is None:
        raise not_found('device ' + device)
    return {'provider': d['provider'], 'providerId': d['providerId'], 'tags': list(d['tags'].values())}


def analytics(method, path, q, body, headers):
    if path != 'events':
        raise not_found()
    if method == 'POST':
        events = (body or {}).get('events')
        if not isinstance(events, list):
            raise HttpError(400, {'error': {'code': 'events_required'}})
        with LOCK:
            ANALYTICS.extend(dict(e if isinstance(e, dict) else {'value': e}, receivedAt=iso(utcnow())) for e in events)
        return None
    return {'events': page_of(ANALYTICS, q, default_size=100), 'total': len(ANALYTICS)}


# ---------------------------------------------------------------- video gateway, StreamPlay

def video_gateway(method, path, q, body, headers):
    mt = re.fullmatch(r'v1/([^/]+)/session/([^/]+)', path)
    if not mt:
        raise not_found()
    third_party = (headers.get('Authorization-Third-Party') or '').split(' ', 1)[-1].strip()
    if fan_of(headers) is None and not third_party:
        raise HttpError(401, {'error': {'code': 'authentication_required'}})
    # No stream is entitled here: a signed-in fan holds no subscription.
    raise HttpError(403, {'error': {'code': 'incorrect_entitlement'}})


def stream_json(s):
    m = home_matches()[s['match']]
    return {'id': s['id'], 'name': s['name'], 'description': s['description'], 'startDate': iso(kickoff(m)),
            'externalIds': {'optaFixtureId': str(m['id'])},
            'mediaData': [{'entryId': md['entryId'], 'thumbnailUrl': '/img/stream-%s.png' % md['entryId'], 'mediaType': md['mediaType'],
                           'isLiveUrl': 'islive/%s' % md['entryId']} for md in s['media']]}


def stream_is_live(s):
    return home_matches()[s['match']]['status'] == 'live'


def streamplay(method, path, q, body, headers):
    """GET fixtures?partner=&sport=[&optaFixtureId=] and each entry's isLiveUrl, islive/{entryId}."""
    if path == 'fixtures':
        opta = q_one(q, 'optaFixtureId')
        return {'fixtures': [stream_json(s) for s in SERVICES['streams'] if not opta or str(home_matches()[s['match']]['id']) == opta]}
    mt = re.fullmatch(r'islive/([^/]+)', path)
    if mt:
        for s in SERVICES['streams']:
            if any(md['entryId'] == mt.group(1) for md in s['media']):
                return {'isLive': stream_is_live(s)}
        raise not_found('stream ' + mt.group(1))
    raise not_found()


# ---------------------------------------------------------------- server

PREFIXES = {
    'remote-config': remote_config,
    'football': football,
    'bridge': bridge,
    'bridge-events': bridge_events,
    'broadcasters': broadcasters,
    'ticketing': ticketing,
    'tags': tags,
    'analytics': analytics,
    'video-gateway': video_gateway,
    'streamplay': streamplay,
    'fs2-profile': profile,
    'fs-auth-provider': auth_provider,
    'fs-auth-provider-social-login': social_login,
    'sso': sso,
}
# Paths with a leading slash in a Retrofit service resolve from the host root, dropping the prefix.
ROOT_ROUTES = [(re.compile(r'v1/account/link/.*|v1/tickets/[\w-]+/passes'), ticketing),
               (re.compile(r'v1/clients/[^/]+/client-preferences(/.*)?'), client_preferences_route)]


def expand_urls(value, base):
    """Makes the data's own image and page paths absolute, on the host the client asked."""
    if isinstance(value, dict):
        return {k: expand_urls(v, base) for k, v in value.items()}
    if isinstance(value, list):
        return [expand_urls(v, base) for v in value]
    if isinstance(value, str) and value.startswith(('/img/', '/pages/')):
        return base.rstrip('/') + value
    return value


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'
    server_version = 'StubServer/1'

    def log_message(self, fmt, *args):
        sys.stderr.write('%s %s\n' % (self.log_date_time_string(), fmt % args))

    def do_GET(self):
        self.handle_any('GET')

    def do_POST(self):
        self.handle_any('POST')

    def do_PUT(self):
        self.handle_any('PUT')

    def do_PATCH(self):
        self.handle_any('PATCH')

    def do_DELETE(self):
        self.handle_any('DELETE')

    def read_body(self):
        length = int(self.headers.get('Content-Length') or 0)
        raw = self.rfile.read(length) if length else b''
        if not raw:
            return None
        kind = self.headers.get('Content-Type', '')
        if 'x-www-form-urlencoded' in kind:
            return {k: v[-1] for k, v in parse_qs(raw.decode(), keep_blank_values=True).items()}
        try:
            return json.loads(raw)
        except ValueError:
            raise HttpError(400, {'error': {'code': 'bad_json'}})

    def handle_any(self, method):
        url = urlsplit(self.path)
        q = parse_qs(url.query, keep_blank_values=True)
        parts = [unquote(p) for p in url.path.split('/')]
        base = 'http://%s/' % (self.headers.get('Host') or 'localhost:%d' % self.server.server_port)
        try:
            body = self.read_body()
            if parts[1] == 'img' and len(parts) == 3 and parts[2].endswith('.png'):
                return self.send(200, png(image_colour(parts[2][:-4])), 'image/png')
            if parts[1] == 'pages':
                text = '<html><body><h1>%s</h1><p>A page of the club web site.</p></body></html>' % '/'.join(parts[2:])
                return self.send(200, text.encode(), 'text/html; charset=utf-8')
            prefix, rest = parts[1], '/'.join(parts[2:])
            handler = PREFIXES.get(prefix)
            if handler is None:
                rest = '/'.join(parts[1:])
                handler = next((h for pattern, h in ROOT_ROUTES if pattern.fullmatch(rest)), None)
                if handler is None:
                    raise not_found('no server at /' + prefix)
            args = (method, rest.rstrip('/') if prefix != 'sso' else rest, q, body, self.headers)
            result = handler(*args)
            if isinstance(result, tuple) and result[0] == 'redirect':
                self.send_response(302)
                self.send_header('Location', result[1])
                self.send_header('Content-Length', '0')
                self.end_headers()
                return
            if result is None:
                return self.send(204 if method != 'GET' else 200, b'', 'application/json')
            self.send(200, json.dumps(expand_urls(result, base)).encode(), 'application/json')
        except HttpError as e:
            self.send(e.status, json.dumps(e.body if e.body is not None else {'error': {'code': str(e.status)}}).encode(), 'application/json')
        except Exception as e:  # noqa: BLE001 - a stand-in answers 500 and keeps serving
            import traceback
            traceback.print_exc()
            self.send(500, json.dumps({'error': {'code': 'server_error'}, 'message': str(e)}).encode(), 'application/json')

    def send(self, status, data, kind):
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(data)))
        self.send_header('Cache-Control', 'no-store')
        self.end_headers()
        if data and self.command != 'HEAD':
            self.wfile.write(data)


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
    server = ThreadingHTTPServer(('localhost', port), Handler)
    sys.stderr.write('Serving %s on http://localhost:%d/\n' % (', '.join('/%s/' % p for p in PREFIXES), port))
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
